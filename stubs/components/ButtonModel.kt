// Stand-in for a payments-SDK button model: a click action that may be absent.
package components

class ButtonModel(val onClick: (() -> Unit)?)
