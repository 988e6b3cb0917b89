/*
 * Lays out a list like LinearLayoutManager but reports that it cannot scroll vertically, so
 * vertical scrolling is refused.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LockedLinearLayoutManager extends LinearLayoutManager {
    @Override public final boolean canScrollVertically() {
        return false;
    } // scroll lock

    public LockedLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }
}
