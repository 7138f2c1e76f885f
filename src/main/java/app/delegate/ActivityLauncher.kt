package app.delegate

// The instant-debits bank-account launcher is the same merged class (kind 24 wraps a registered launcher).
typealias ActivityLauncher = ProxyDelegate
