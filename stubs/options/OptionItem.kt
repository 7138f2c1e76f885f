// Stand-in for a selectable option passed to an option callback.
package options

data class OptionItem(val code: String)
