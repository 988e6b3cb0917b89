/*
 * Linear layout manager in the given orientation, not reversed, with vertical scrolling turned off
 * by canScrollVertically.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class StaticLinearLayoutManager extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public StaticLinearLayoutManager(int i) {
        super(null, i, false);
    }
}
