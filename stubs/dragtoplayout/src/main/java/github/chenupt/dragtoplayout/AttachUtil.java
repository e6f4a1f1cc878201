/* Stand-in for DragTopLayout's AttachUtil (not served): tells whether a list is scrolled to its very top. */
package github.chenupt.dragtoplayout;

import android.widget.AbsListView;

public class AttachUtil {
    public static boolean isAdapterViewAttach(AbsListView view) {
        if (view == null || view.getChildCount() == 0) {
            return true;
        }
        return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }
}
