package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import i1.j1_2;

/**
 * barLayout stays null until BarAdapter sets it when creating a type 13 holder.
 */
public final class BarViewHolder extends j1_2 {

    public LinearLayout barLayout;

    public BarViewHolder(View itemView) {
        super(itemView);
    }
}
