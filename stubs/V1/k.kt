// Stand-in for Navigation's NavBackStackEntry (shrunk): b its destination.
package V1

class k(@JvmField val b: Any?, val route: String)
