/*
 * Minimal RecyclerView row holder whose public container field stays null until some caller
 * assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BoardViewHolder extends ViewHolder {
    public LinearLayout container;

    public BoardViewHolder(View itemView) {
        super(itemView);
    }
}
