package app.levels;

import android.view.View;
import android.widget.LinearLayout;
import i1.j1_2;

public final class BoardViewHolder extends j1_2 {
    /**
     * Not set by the constructor; null until something assigns it.
     */
    public LinearLayout container;

    public BoardViewHolder(View itemView) {
        super(itemView);
    }
}
