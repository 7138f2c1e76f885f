// Shrunk names of the Compose composer stand-in runtime.RuntimeComposer and of app.runtime.ChangedFlags.
package state

typealias RuntimeComposer = runtime.RuntimeComposer
typealias ChangedFlags = app.runtime.ChangedFlags
