package app.boxwithconstraints

/** The Link layout: its email and whether it is shown expanded. */
class LinkLayoutSpec(val email: String, val expanded: Boolean)
