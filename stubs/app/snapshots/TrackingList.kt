// Stand-in for a Compose snapshot list that tracks the items composed into it.
package app.snapshots

class TrackingList : ArrayList<Any?>()
