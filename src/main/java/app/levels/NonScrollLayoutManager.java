package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLayoutManager extends LinearLayoutManager {
	/**
	 * e() always returns false. The orientation goes unchanged to LinearLayoutManager.
	 */
	@Override
	public final boolean e() {
		return false;
	}

	public NonScrollLayoutManager(int orientation) {
		super(orientation);
	}
}
