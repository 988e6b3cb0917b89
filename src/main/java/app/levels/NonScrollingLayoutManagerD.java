package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A plain LinearLayoutManager except that e() always returns false.
 */
public final class NonScrollingLayoutManagerD extends LinearLayoutManager {
    public NonScrollingLayoutManagerD(int orientation) {
        super(orientation);
    }

    @Override
    public final boolean e() {
        return false;
    }
}
