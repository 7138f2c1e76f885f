// Stand-in: javax.inject.Provider as the shrunk code names it (app.provide.InstanceProvider).
package inject

typealias InstanceProvider = app.provide.InstanceProvider
