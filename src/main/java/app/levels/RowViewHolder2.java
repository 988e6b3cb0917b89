/*
 * Holds one RecyclerView row view. The row field is not set by the constructor.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RowViewHolder2 extends ViewHolder {
	public LinearLayout row;
	public RowViewHolder2(View view) {
		super(view);
	};
}
