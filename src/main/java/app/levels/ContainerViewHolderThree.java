package app.levels;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The container field starts null, and the constructor leaves it unset.
 */
public final class ContainerViewHolderThree extends i1.j1_2 {
    public LinearLayout container;

    public ContainerViewHolderThree(View itemView) {
        super(itemView);
    }
}
