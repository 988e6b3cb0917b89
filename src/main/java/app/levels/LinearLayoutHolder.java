package app.levels;

import android.view.View;
import android.widget.LinearLayout;
import i1.j1_2;

public final class LinearLayoutHolder extends j1_2 {
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public LinearLayout container;

    public LinearLayoutHolder(View itemView) {
        super(itemView);

    }
}
