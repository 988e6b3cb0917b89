package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import recycler.ItemHolder;

public final class RowViewHolder2 extends ItemHolder {
	/**
	 * The constructor leaves row null, so it must be assigned before use.
	 */
	public LinearLayout row;
	public RowViewHolder2(View view) {
		super(view);
	};
}
