package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLayoutManager extends LinearLayoutManager {
	/**
	 * canScrollVertically() always returns false. The orientation goes unchanged to LinearLayoutManager.
	 */
	@Override
	public final boolean canScrollVertically() {
		return false;
	}

	public NonScrollLayoutManager(int orientation) {
		super(null, orientation, false);
	}
}
