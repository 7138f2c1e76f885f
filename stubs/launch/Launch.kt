// Stand-in for payments-SDK launch targets: the launcher or host a flow starts from, and a holder of a registered launcher.
package launch

data class LaunchTarget(val target: Any)

class LauncherHolder(var launcher: Any? = null)
