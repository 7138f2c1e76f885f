// Stand-in for a payments-SDK form type (shrunk name).
package inputs

data class InputSpec(val placeholder: String)
