// Stand-in for a ProfileInstaller helper object that only records its kind when built.
package installer

class InstallTracker(@JvmField val kind: Int)
