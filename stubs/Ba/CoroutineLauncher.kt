// kotlinx.coroutines' launch$default under the shrunk name the Google Pay launcher uses.
package Ba

typealias CoroutineLauncher = scope.CoroutineLauncher
