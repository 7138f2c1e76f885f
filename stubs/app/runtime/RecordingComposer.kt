// Shrunk names of the Compose runtime stand-in: the composer and updateChangedFlags.
package app.runtime

typealias RecordingComposer = runtime.RuntimeComposer

object ChangedFlags {
    fun update(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
}
