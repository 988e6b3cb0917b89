package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

// Always answers false to the base class's e() check
public final class NonScrollingLayoutManager5 extends LinearLayoutManager {
    /**
     * The orientation passes through unchanged; only e() differs from the base class.
     */
    public NonScrollingLayoutManager5(int orientation) {
        super(orientation);
    }

    @Override
    public final boolean e() {
        return false;
    }
}
