// Stand-in for the payment sheet configuration flag read before the authenticator lookup.
package config

class SheetConfig(val isEnabled: Boolean)
