// Stand-in for AndroidX ActivityResultLauncher.
package launcher

interface ResultLauncher {
    fun launch(input: Any?, options: Any?)
    fun unregister()
}
