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

@RunWith(RobolectricTestRunner::class)
class GooglePayLauncherControllerTest {
    @Test
    fun setupSendsTheInitEventAndChecksReadinessOnlyWhenNotReady() = runBlocking {
        val sent = mutableListOf<AnalyticsRequest>()
        val job = Job()
        val scope = LifecycleCoroutineScope(coroutineContext + job)
        for (ready in listOf(true, false)) {
            GooglePayLauncherController(scope, GooglePayConfig("test", "US"), null, object : ActivityLauncher {}, ready,
                RuntimeEnvironment.getApplication(), { _: Any? -> null }, PaymentAnalyticsRequestFactory("pk_test"), { sent += it })
        }
        // Only the not-ready controller launched its readiness check.
        assertEquals(1, job.children.count())
        job.children.forEach { it.join() }
        assertEquals(List(2) { "googlepaypaymentmethodlauncher_init" }, sent.map { it.params["event"] })
        val light = GooglePayLauncherController(LauncherConfig())
        assertTrue(light.isReady)
        assertEquals(2, sent.size)
    }
}
