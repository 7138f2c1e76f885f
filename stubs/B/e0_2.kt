// Shrunk name of Compose foundation's RowScope (a = weight).
package B

typealias e0_2 = androidx.compose.foundation.layout.RowScope
