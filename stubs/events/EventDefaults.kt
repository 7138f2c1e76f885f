// Stand-in for a library's default event settings object.
package events

object EventDefaults {
    @JvmField val DEFAULT = EventDefaults
}
