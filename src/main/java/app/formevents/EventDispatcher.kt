package app.formevents

/** Where a payment form sends its events (handed through the form state). */
class EventDispatcher
