// Stand-in for kotlin's Map.plus under its shrunk holder name.
package maps

object MapUtils {
    @JvmStatic
    fun <K, V> merge(first: Map<K, V>, second: Map<K, V>): Map<K, V> = first + second
}
