// Stand-in for Compose's composableLambdaInstance (arguments in the files' order: key, block, tracked).
package composition

object ComposableLambdas {
    @JvmStatic
    fun <T : Any> instance(key: Int, block: T, tracked: Boolean): T = block
}
