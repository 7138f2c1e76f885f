// Stand-in for a payments-SDK form type (shrunk name): the options a field offers.
package options

data class OptionSet(val options: List<String>)
