/*
 * Holds one RecyclerView row view together with a LinearLayout container field that the
 * constructor leaves unset.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearItemHolderC extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;

    public LinearItemHolderC(View view) {
        super(view);
    }
}
