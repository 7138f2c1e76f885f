// Stand-in for a plugin's configuration source: its key-value map.
package config

class ConfigSource(@JvmField val values: Map<String, Any?>)
