package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class RowHolderFour extends i1.j1_2 {

    /**
     * Starts null; the constructor only passes the view up.
     */
    public LinearLayout rowLayout;

    public RowHolderFour(View view) {
        super(view);

    }

}
