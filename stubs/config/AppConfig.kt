// Stand-in for a payments-SDK configuration value handed out by an injected provider.
package config

class AppConfig(val value: Any?)
