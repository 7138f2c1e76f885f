// Stand-in for a payments-SDK starter: the registered launcher, if any.
package starter

class StarterState(var launcher: Any? = null)
