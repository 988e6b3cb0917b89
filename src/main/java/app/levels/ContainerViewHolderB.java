package app.levels;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View holder whose container field the constructor leaves null.
 */
public final class ContainerViewHolderB extends i1.j1_2 {
    public LinearLayout container;

    public ContainerViewHolderB(View view) {
        super(view);
    }
}
