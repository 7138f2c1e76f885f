package app.fields

/** A panel of labelled fields. */
class PanelSpec(val title: String, val labels: List<String>)

/** One labelled field. */
class FieldSpec(val label: String)

/** A form field's state: its label, value and error, if any. */
class ScreenState(val label: String, val value: String, val error: String?)
