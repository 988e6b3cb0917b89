package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager with the given orientation whose canScrollVertically() override always returns false.
 */
public final class NonScrollingGridLayoutManager extends LinearLayoutManager {

    public NonScrollingGridLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
