// Compose UI's NoInspectorInfo under a shrunk holder.
package platform

object Inspector {
    @JvmField val NO_INFO: Any? = androidx.compose.ui.platform.NoInspectorInfo
}
