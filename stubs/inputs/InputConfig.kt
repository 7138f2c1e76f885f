// Stand-in for a payments-SDK form type (shrunk name).
package inputs

data class InputConfig(val hint: String)
