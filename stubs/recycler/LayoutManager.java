// Stand-in for RecyclerView.LayoutManager: parent size and paddings, children, decorated child edges, update hooks.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManager {
    public RecyclerView recyclerView;

    /**
     * Height (and getWidth) come from the view itself, unlike RecyclerView's, which keeps sizes
     * from the measure specs.
     */
    public int getHeight() {
        return recyclerView == null ? 0 : recyclerView.getHeight();
    }

    public int getPaddingBottom() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }

    /**
     * Hidden children count here, unlike RecyclerView, whose ChildHelper skips views hidden for
     * animation.
     */
    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public View getChildAt(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    public int getWidth() {
        return recyclerView == null ? 0 : recyclerView.getWidth();
    }

    public int paddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public View childAt(int index) {
        return getChildAt(index);
    }

    public static int decoratedLeft(View child) {
        return child.getLeft() - ((LayoutParams) child.getLayoutParams()).decorInsets.left;
    }

    public static int decoratedRight(View child) {
        return child.getRight() + ((LayoutParams) child.getLayoutParams()).decorInsets.right;
    }

    public static int getDecoratedTop(View child) {
        return child.getTop() - ((LayoutParams) child.getLayoutParams()).decorInsets.top;
    }

    public static int getDecoratedBottom(View child) {
        return child.getBottom() + ((LayoutParams) child.getLayoutParams()).decorInsets.bottom;
    }

    // Layouts override these; the base class ignores them, as RecyclerView's does.
    public void onItemsAdded(int positionStart, int itemCount) {
    }

    public void onItemsRemoved(int positionStart, int itemCount) {
    }

    public void onItemsUpdated(int positionStart, int itemCount) {
    }

    public void onItemsMoved(int from, int to) {
    }
}
