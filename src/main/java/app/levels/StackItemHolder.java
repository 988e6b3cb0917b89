package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import recycler.BaseViewHolder;

/**
 * container is not set here and stays null until assigned elsewhere.
 */
public final class StackItemHolder extends BaseViewHolder {
    public LinearLayout container;

    public StackItemHolder(View view) {
        super(view);
    }
}
