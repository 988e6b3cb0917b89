/*
 * Linear layout manager built without a Context that never scrolls vertically, whatever the item
 * count.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLayoutManager2
        extends LinearLayoutManager {

    public NonScrollingLayoutManager2(int i) {
        // Passes no Context, the given orientation and no reversed layout.
        super(null, i, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
