// Stand-in name for Link's state; the one class is linking.LinkState.
package linkconfig

typealias LinkState = linking.LinkState
