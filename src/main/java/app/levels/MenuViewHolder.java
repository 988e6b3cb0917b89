package app.levels;

import android.view.View;
import android.widget.LinearLayout;
import i1.j1_2;

public final class MenuViewHolder extends j1_2 {
    /**
     * Not assigned by the constructor, so it starts out null.
     */
    public LinearLayout container;

    public MenuViewHolder(View itemView) {
        super(itemView);
    }
}
