// Stand-in for the payments SDK's Link state holder.
package links

class LinkState(var current: Any?)
