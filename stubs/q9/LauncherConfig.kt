// Stand-in for the Google Pay launcher's config of the second constructor (nothing is read from it).
package q9

class LauncherConfig
