// Shrunk name of the Compose composer stand-in runtime.RuntimeComposer.
package R

typealias y_2 = runtime.RuntimeComposer
