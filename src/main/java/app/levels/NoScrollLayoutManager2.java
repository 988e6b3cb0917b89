/*
 * A LinearLayoutManager with vertical scrolling switched off; horizontal scrolling keeps the
 * inherited behavior.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoScrollLayoutManager2 extends LinearLayoutManager {
    // Scrolling is never allowed
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    /**
     * Passes a null context and reverseLayout false, so items are laid out from the start in the
     * given orientation.
     */
    public NoScrollLayoutManager2(int orientation) {
        super(null, orientation, false);
    }
}
