/*
 * LinearLayoutManager with no context and no reversed layout that refuses vertical scrolling;
 * horizontal scrolling follows the base class.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

// Disables scrolling.
public final class NonScrollingLayoutManagerD2 extends LinearLayoutManager {
    public NonScrollingLayoutManagerD2(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
