// RecyclerView.LayoutManager and its LayoutParams under the names PaymentsHelper uses.
package recycler

typealias ListLayoutManager = LayoutManager
typealias ItemLayoutParams = LayoutParams
