// Stand-in for the Google Pay launcher's Config (environment and merchant country).
package z7

class GooglePayConfig(@JvmField val environment: String, @JvmField val merchantCountryCode: String)
