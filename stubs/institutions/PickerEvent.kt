// Stand-in for the institution picker's events.
package institutions

enum class PickerEvent { closed }
