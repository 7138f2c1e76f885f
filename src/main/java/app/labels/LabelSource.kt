package app.labels

/** A label's text. */
class LabelSource(val text: String)
