// Stand-in for the payments SDK's bank-account collection outcome.
package bankresult

sealed class BankResult

class BankResultCancelled private constructor() : BankResult() {
    companion object {
        @JvmField val INSTANCE = BankResultCancelled()
    }
}

class BankResultCompleted private constructor() : BankResult() {
    companion object {
        @JvmField val INSTANCE = BankResultCompleted()
    }
}

class BankResultFailed(@JvmField val error: Throwable) : BankResult()
