package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLayoutManager4 extends LinearLayoutManager {

    public NonScrollLayoutManager4(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        // canScrollVertically() returns false in every case. The constructor only passes orientation on.
        return false;
    }
}
