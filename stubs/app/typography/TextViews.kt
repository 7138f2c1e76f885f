// Shrunk name of Compose material's Text holder (L.x2_2); Label is its String form, b.
package app.typography

typealias TextViews = L.x2_2
