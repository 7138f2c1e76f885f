/*
 * Checks what GooglePayLauncherController does when it is built. Every controller sends one init
 * analytics event. A controller that the caller reports as not ready launches a check on the given
 * scope, which builds a repository for the config's environment and takes its readiness answer.
 * The launched checks are children of a test Job, so they can be counted and joined.
 */
package app.googlepay

import Ba.LifecycleCoroutineScope
import E6.AnalyticsRequest
import T7.PaymentAnalyticsRequestFactory
import g.ActivityLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import q9.LauncherConfig
import z7.GooglePayConfig
import z7.GooglePayRepository

@RunWith(RobolectricTestRunner::class)
class GooglePayLauncherControllerTest {
    @Test
    fun setupSendsTheInitEventAndTakesReadinessFromTheRepositoryWhenNotReady() = runBlocking {
        val sent = mutableListOf<AnalyticsRequest>()
        val environments = mutableListOf<String>()
        // A parent Job makes each launched readiness check its child, so the checks can be counted
        // and then joined.
        val job = Job()
        // The scope shares runBlocking's thread, so the launched checks run only once the test
        // suspends in join.
        val scope = LifecycleCoroutineScope(coroutineContext + job)
        // The caller reports ready, or not ready with Google Pay answering ready / not ready.
        val controllers = listOf(true to false, false to true, false to false).map { (ready, googlePay) ->
            GooglePayLauncherController(scope, GooglePayConfig("test", "US"), null, object : ActivityLauncher {}, ready,
                RuntimeEnvironment.getApplication(), { env: String -> environments += env; GooglePayRepository { googlePay } },
                PaymentAnalyticsRequestFactory("pk_test"), { sent += it })
        }
        // Only the not-ready controllers launched their readiness check.
        assertEquals(2, job.children.count())
        // Joining the checks lets them finish and write isReady before the next assertion.
        job.children.forEach { it.join() }
        // The first controller is ready because the caller says so; the second gets true from the
        // repository, and the third gets false.
        assertEquals(listOf(true, true, false), controllers.map { it.isReady })
        // The repository factory is called only for the two not-ready controllers, each time with
        // the "test" environment.
        assertEquals(listOf("test", "test"), environments)
        assertEquals(List(3) { "googlepaypaymentmethodlauncher_init" }, sent.map { it.params["event"] })
        // The one-argument constructor reports ready and adds nothing to this list, so the count
        // stays at 3.
        val light = GooglePayLauncherController(LauncherConfig())
        assertTrue(light.isReady)
        assertEquals(3, sent.size)
    }
}
