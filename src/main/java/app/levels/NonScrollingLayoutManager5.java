package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

// Always answers false to the base class's canScrollVertically() check
public final class NonScrollingLayoutManager5 extends LinearLayoutManager {
    /**
     * The orientation passes through unchanged; only canScrollVertically() differs from the base class.
     */
    public NonScrollingLayoutManager5(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
