// Stand-in for a payments-SDK launch host wrapper: the launcher or host a flow starts from.
package hosting

data class HostTarget(val target: Any)
