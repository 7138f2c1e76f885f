// Stand-in for the payments SDK's address element result: the collected address, or canceled.
package app.addressresult

sealed class CollectionResult(val resultCode: Int) : java.io.Serializable {
    data class Succeeded(val address: String) : CollectionResult(android.app.Activity.RESULT_OK)

    data object Canceled : CollectionResult(android.app.Activity.RESULT_CANCELED)
}
