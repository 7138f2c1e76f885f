// Stand-in for the payments SDK's image loader: images it holds by URL (no network here).
package imageloading

class RemoteImageLoader(private val images: Map<String, ByteArray> = emptyMap()) {
    fun load(url: String): ByteArray? = images[url]
}
