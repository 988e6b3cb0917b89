/*
 * RecyclerView view holder; the constructor passes the view on and leaves rowLayout null.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RowViewHolder3 extends ViewHolder {
    public LinearLayout rowLayout;

    public RowViewHolder3(View view) {
        super(view);
    }
}
