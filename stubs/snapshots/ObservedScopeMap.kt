// Stand-in: another name for Compose's ObservedScopeMap (snapshot.ObservedScopes).
package snapshots

typealias ObservedScopeMap = snapshot.ObservedScopes
