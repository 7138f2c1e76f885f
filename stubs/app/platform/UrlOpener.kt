// Stand-in: another name for Compose's UriHandler (platform.UrlOpener).
package app.platform

typealias UrlOpener = platform.UrlOpener
