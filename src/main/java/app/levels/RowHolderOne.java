/*
 * Row ViewHolder whose rowLayout is left null by the constructor until other code sets it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class RowHolderOne extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public RowHolderOne(View view) {
        super(view);

    }

    public LinearLayout rowLayout;
}
