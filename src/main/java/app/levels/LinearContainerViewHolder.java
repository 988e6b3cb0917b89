/*
 * Holds one RecyclerView item view plus a public LinearLayout field, container, which stays null
 * until something assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LinearContainerViewHolder extends ViewHolder {
    public LinearLayout container;

    public LinearContainerViewHolder(View itemView) {
        super(itemView);
    }
}
