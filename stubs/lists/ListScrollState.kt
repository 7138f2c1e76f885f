// Shrunk name of Compose foundation's LazyListState.
package lists

typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState
