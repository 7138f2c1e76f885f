// Shrunk name of the Compose composer stand-in runtime.RuntimeComposer.
package runtime

typealias SlotComposer = RuntimeComposer
