// ActivityResultLauncher under the name DispatchLambda2 uses.
package results

typealias ResultLauncher = launcher.ResultLauncher
