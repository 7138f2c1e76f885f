// Stand-in for the platform-level probe of a shrunk library: the Android API level, or null off Android.
package platform

object ApiLevel {
    val sdkInt: Int? by lazy {
        try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").getInt(null)
        } catch (e: Exception) {
            null
        }
    }
}
