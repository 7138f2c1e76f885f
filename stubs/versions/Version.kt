// Stand-in for androidx.window.core.Version.
package versions

class Version(val major: Int, val minor: Int, val patch: Int)
