package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLayoutManager3 extends LinearLayoutManager {

    public NonScrollLayoutManager3(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        // canScrollVertically() returns false in every case. The constructor only passes orientation on.
        return false;
    }
}
