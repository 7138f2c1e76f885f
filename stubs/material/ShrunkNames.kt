// Compose material's Text and Icon holders under the names ComposeViewUtils.kt uses (L.x2_2, L.D0_2).
package material

typealias TextComponents = L.x2_2
typealias IconViews = L.D0_2
