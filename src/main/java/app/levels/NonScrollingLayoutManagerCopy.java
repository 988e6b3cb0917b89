package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Nothing besides canScrollVertically() is overridden from LinearLayoutManager.
 */
public final class NonScrollingLayoutManagerCopy extends LinearLayoutManager {
    // Keeps the list from scrolling
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollingLayoutManagerCopy(int i) {
        super(null, i, false);
    }
}
