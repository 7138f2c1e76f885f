// Stand-in for a payments-SDK form type (shrunk name).
package labels

data class LabelStyle(val name: String)
