// Stand-in for RecyclerView's ViewBoundsCheck.Callback (getAvailableSpace is the parent end).
package recycler

import android.view.View

interface BoundsCallback {
    fun getChildAt(index: Int): View?
    fun getChildCount(): Int
    fun getAvailableSpace(): Int
    fun getDecoratedStart(child: View): Int
    fun getDecoratedEnd(child: View): Int
}
