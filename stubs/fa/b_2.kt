// Stand-in for kotlinx-collections-immutable's ImmutableList under a shrunk name.
package fa

class b_2(items: List<Any?>) : List<Any?> by items.toList()
