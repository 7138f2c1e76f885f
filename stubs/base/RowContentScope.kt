// Shrunk name of Compose foundation's RowScope.
package base

typealias RowContentScope = androidx.compose.foundation.layout.RowScope
