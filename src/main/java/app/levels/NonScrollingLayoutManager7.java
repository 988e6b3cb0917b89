package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Nothing besides canScrollVertically() is overridden from LinearLayoutManager.
 */
public final class NonScrollingLayoutManager7 extends LinearLayoutManager {
    // Keeps the list from scrolling
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollingLayoutManager7(int i) {
        super(null, i, false);
    }
}
