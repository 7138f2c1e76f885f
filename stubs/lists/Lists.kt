// Stand-in for Compose's lazy-list item provider: LazyListState's nearest range, LazyListIntervalContent, LazyListItemProviderImpl.
package lists

import kotlinx.coroutines.flow.MutableStateFlow

class ScrollPosition(@JvmField val rangeState: MutableStateFlow<Any?>)

class ListState(@JvmField val scrollPosition: ScrollPosition)

class ItemContent(@JvmField val itemCount: Int)

class ListItemProvider(@JvmField val state: ListState, @JvmField val content: ItemContent, @JvmField val keyIndexMap: layouts.RangedItemProvider)
