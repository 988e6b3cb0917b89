package app.levels;

import android.view.View;
import android.widget.LinearLayout;
import i1.j1_2;

public final class PlayerViewHolder extends j1_2 {
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public LinearLayout container;

    public PlayerViewHolder(View itemView) {
        super(itemView);
    }
}
