// Shrunk kotlinx.coroutines names: launch$default (= scope.CoroutineLauncher), Job, NoWhenBranchMatchedException.
package runtime

typealias Launcher = scope.CoroutineLauncher
typealias Task = kotlinx.coroutines.Job

class NoBranchMatchedError : RuntimeException()
