package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose canScrollVertically() always answers false; orientation goes to the parent unchanged.
 */
public final class NoScrollLayoutManagerB extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NoScrollLayoutManagerB(int orientation) {
        super(null, orientation, false);
    }
}
