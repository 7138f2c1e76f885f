// Stand-in for Firebase components' Provider: the same provider as app.provide.InstanceProvider.
package app.inject

typealias LazyProvider = app.provide.InstanceProvider
