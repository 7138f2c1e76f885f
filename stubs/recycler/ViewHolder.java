// Stand-in for RecyclerView.ViewHolder (flags, positions, payloads).
package recycler;

import android.view.View;

import java.util.List;

public class ViewHolder {
    public static final int FLAG_REMOVED = 8;
    public static final int FLAG_IGNORE = 128;

    public final View itemView;
    public int position;
    public int flags;
    public List<Object> payloads;
    public List<Object> unmodifiedPayloads;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public boolean shouldIgnore() {
        return (flags & FLAG_IGNORE) != 0;
    }

    public boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    /**
     * Ignores applyToPreLayout, which in RecyclerView shifts a separate pre-layout position.
     */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        position += offset;
        if (itemView.getLayoutParams() != null) {
            ((LayoutParams) itemView.getLayoutParams()).insetsDirty = true;
        }
    }
}
