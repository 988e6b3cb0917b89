/*
 * RecyclerView view holder for one row; the constructor only wraps the view and leaves rowLayout
 * null.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CellViewHolder extends ViewHolder {
    public LinearLayout rowLayout;

    public CellViewHolder(View view) {
        super(view);
    }
}
