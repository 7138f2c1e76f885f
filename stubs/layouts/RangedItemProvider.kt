// Stand-in for Compose's NearestRangeKeyIndexMap (the key/index map over the visible range).
package layouts

class RangedItemProvider(@JvmField val range: ranges.NumberRange, @JvmField val content: lists.ItemContent)
