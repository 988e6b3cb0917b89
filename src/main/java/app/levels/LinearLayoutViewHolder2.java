package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearLayoutViewHolder2 extends i1.j1_2 {
    public LinearLayout container;

    /**
     * container is not set by this constructor, so it starts null.
     */
    public LinearLayoutViewHolder2(View view) {
        super(view);
    }
}
