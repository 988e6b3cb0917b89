/*
 * LinearLayoutManager with the given orientation that refuses vertical scrolling but keeps the
 * default horizontal scrolling.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLayoutManager8 extends LinearLayoutManager {
    public NonScrollingLayoutManager8(int mode) {
        super(null, mode, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
