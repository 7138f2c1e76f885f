/*
 * Sends a Success value to onSuccess and a Fail error to onFailure, each only when that callback
 * is set.
 */
package app.lambda

/**
 * Runs the success or the failure callback that matches the given result.
 */
class BranchSuspendLambda(
    @JvmField
    val onSuccess: (suspend (Any?) -> Unit)?,
    @JvmField
    val onFailure: (suspend (Throwable) -> Unit)?
) : suspend (StateLookupResult) -> Unit
{
    override suspend fun invoke(input: StateLookupResult)
    {
        val onSuccess = this.onSuccess
        // Any other result type, or a missing matching callback, calls nothing.
        if (onSuccess != null && input is Success)
        {
            onSuccess.invoke(input.value)
        } else
        {
            val onFailure = this.onFailure
            if (onFailure != null && input is Fail)
            {
                onFailure.invoke(input.error)
            }
        }
    }
}
