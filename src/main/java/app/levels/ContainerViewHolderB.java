/*
 * Holds a RecyclerView item view; the constructor leaves container unset.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class ContainerViewHolderB extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;

    public ContainerViewHolderB(View view) {
        super(view);
    }
}
