// Stand-in for RecyclerView.LayoutParams: margins, decoration insets and the holder of the view.
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public ViewHolder viewHolder;
    public final Rect decorInsets = new Rect();
    public boolean insetsDirty;

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
