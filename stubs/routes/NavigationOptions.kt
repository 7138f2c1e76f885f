// Stand-in for navigation options to copy into a NavOptionsBuilder.
package routes

class NavigationOptions(val launchSingleTop: Boolean, val popUpEnabled: Boolean)
