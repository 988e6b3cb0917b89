/*
 * Extends LinearLayoutManager, passing the given orientation with reverseLayout false, and blocks
 * vertical scrolling by returning false from canScrollVertically.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

// lock scroll
public final class NonScrollLinearLayoutManager extends LinearLayoutManager {
    public NonScrollLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override public final boolean canScrollVertically() {
        return false;
    }
}
