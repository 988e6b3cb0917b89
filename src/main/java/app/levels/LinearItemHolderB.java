package app.levels;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The constructor leaves container null, so it must be set before use.
 */
public final class LinearItemHolderB extends i1.j1_2 {
    public LinearLayout container;

    public LinearItemHolderB(View view) {
        super(view);
    }
}
