// Flutter's BinaryMessenger under its shrunk name.
package channels

typealias Messenger = io.flutter.plugin.common.BinaryMessenger
