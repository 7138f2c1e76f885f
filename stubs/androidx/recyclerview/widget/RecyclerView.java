// Stand-in for AndroidX RecyclerView: only the shrunk members the adapter-change callbacks reach.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import recycler.LayoutManager;
import recycler.ViewHolder;

public class RecyclerView extends ViewGroup {
    /** DEBUG */
    public static boolean H0 = false;
    /** mChildHelper */
    public final ChildHelper f = new ChildHelper(this);
    /** mRecycler */
    public final Recycler c = new Recycler();
    /** mState */
    public final State n0 = new State();
    /** mItemsChanged */
    public boolean r0;
    /** mItemsAddedOrRemoved */
    public boolean q0;
    /** mLayout */
    public LayoutManager t;

    public RecyclerView(Context context) {
        super(context);
    }

    /** getChildViewHolderInt */
    public static ViewHolder M(View child) {
        if (child == null || !(child.getLayoutParams() instanceof recycler.LayoutParams)) {
            return null;
        }
        return ((recycler.LayoutParams) child.getLayoutParams()).viewHolder;
    }

    /** Tells the child-detach hook, as RecyclerView does before a child leaves. */
    public void dispatchChildDetached(View child) {
        onChildDetachedFromWindow(child);
    }

    public void onChildDetachedFromWindow(View child) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static final class ChildHelper {
        private final ViewGroup parent;
        public final ArrayList<View> hiddenViews = new ArrayList<>();

        ChildHelper(ViewGroup parent) {
            this.parent = parent;
        }

        public int getUnfilteredChildCount() {
            return parent.getChildCount();
        }

        public View getUnfilteredChildAt(int index) {
            return parent.getChildAt(index);
        }
    }

    public static final class Recycler {
        public final ArrayList<ViewHolder> cachedViews = new ArrayList<>();

        /** Drops the holder from the cache; this stand-in keeps no recycled pool. */
        public void recycleCachedViewAt(int index) {
            cachedViews.remove(index);
        }
    }

    public static final class State {
        public boolean structureChanged;
    }
}
