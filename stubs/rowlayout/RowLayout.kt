// Compose foundation's RowScope and PaddingValues under the names app.dispatch uses.
package rowlayout

typealias RowLayoutScope = androidx.compose.foundation.layout.RowScope

typealias ContentPadding = app.boxwithconstraints.PaddingValues
