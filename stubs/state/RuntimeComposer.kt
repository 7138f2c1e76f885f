// Shrunk name of the Compose composer stand-in runtime.RuntimeComposer.
package state

typealias RuntimeComposer = runtime.RuntimeComposer
