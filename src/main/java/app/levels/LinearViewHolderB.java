/*
 * Wraps a RecyclerView item view. container is not set here; binding code must fill it in.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LinearViewHolderB extends ViewHolder {
    public LinearLayout container;

    public LinearViewHolderB(View view) {
        super(view);
    }
}
