// Stand-in: the shrunk code's name for AndroidX's ViewModelProvider.
package provider

typealias ModelProvider = androidx.lifecycle.ViewModelProvider
