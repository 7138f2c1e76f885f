// Stand-in for AndroidX Navigation's NavOptionsBuilder: single-top and pop-up-to fields.
package navigation

class NavigationBuilder {
    var launchSingleTop = false
    var _popUpToRoute: String? = null
    var popUpToId = 0
    var popUpToInclusive = false
    var popUpToSaveState = false
}
