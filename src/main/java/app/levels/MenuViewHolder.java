/*
 * Minimal RecyclerView row holder whose public container field stays null until some caller
 * assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MenuViewHolder extends ViewHolder {
    public LinearLayout container;

    public MenuViewHolder(View itemView) {
        super(itemView);
    }
}
