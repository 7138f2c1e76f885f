package config

/** A type of UiUtils' abstract store/host contract; nothing calls into it. */
interface Settings
