// Stand-in for AndroidX Activity's ActivityResultLauncher (nothing is called on it here).
package g

interface ActivityLauncher
