/*
 * Holder for a bar row; BarAdapter sets barLayout after construction and colors it for type 13.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BarViewHolder extends ViewHolder {

    public LinearLayout barLayout;

    public BarViewHolder(View itemView) {
        super(itemView);
    }
}
