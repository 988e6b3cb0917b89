package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose canScrollVertically() always answers false; orientation goes to the parent unchanged.
 */
public final class NoScrollLayoutManagerC extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NoScrollLayoutManagerC(int orientation) {
        super(null, orientation, false);
    }
}
