package payments.ui.config

/** The merchant's sheet configuration. */
class ConfigData(val primaryButtonLabel: String?)
