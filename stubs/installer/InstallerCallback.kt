// Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback (result and diagnostic codes).
package installer

import java.io.Serializable

interface InstallerCallback {
    fun onDalnoBexResult(i: Int, serializable: Serializable?)
    fun onDiagnosticProfileCompressed()
}
