package app.dispatch

/** What RangeUtils.RangeContent shows. */
class RangeState(val text: String)
