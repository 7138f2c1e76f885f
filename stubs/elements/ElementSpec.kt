// Stand-in for a payments-SDK form type (shrunk name).
package elements

data class ElementSpec(val label: String)
