// Stand-in for setOf under a shrunk holder name, and the verification payload's other name (app.verification.VerificationStep).
package common

object SetFactory {
    @JvmStatic
    fun <T> singleton(value: T): Set<T> = java.util.Collections.singleton(value)
}

typealias VerificationPayload = app.verification.VerificationStep
