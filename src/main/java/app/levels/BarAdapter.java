/*
 * Fills a RecyclerView with colored bars, one per TileColor in a list shared with the caller. The
 * int type is fixed at construction and, for the adapter's whole life, picks one holder class in
 * onCreateViewHolder and one pair of color resources in onBindViewHolder. Every type still
 * inflates the same bars_l layout and looks up the same barlayout view. A row whose color string
 * is "Yellow" gets the first color of its pair, and any other string gets the second. getItemCount
 * reads the live list size, so when callers remove items and then notify the adapter, the rows
 * shrink.
 */
package app.levels;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.R;

import android.view.ViewGroup;
import util.DialogUtils;

import java.util.List;

/**
 * Declared over the base RecyclerView.ViewHolder because the concrete holder class depends on type
 * rather than on the row.
 */
public final class BarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list, read by position when binding and by size when counting; the caller owns it and
     * may change it between those calls.
     */
    public final List items;
    /**
     * Used only to resolve color resources while binding; onCreateViewHolder inflates through
     * parent instead.
     */
    public final Context context;
    /**
     * Values 0 through 18 have their own branches in each switch. The field is final, so one
     * adapter never mixes holder classes.
     */
    public final int type;

    /**
     * Keeps the list passed in, not a copy, so items the caller removes change the size getItemCount()
     * reports. Every element must be a TileColor, because onBindViewHolder casts without checking.
     */
    public BarAdapter(Context context, List items, int type) {
        // Nothing is validated here: a null list is accepted and throws NullPointerException at
        // the first getItemCount call.
        this.type = type;
        this.items = items;
        this.context = context;
    }

    /**
     * @noinspection EnhancedSwitchMigration
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Colors one row. The holder is cast to the class onCreateViewHolder makes for the type, so the two
        // switches must name the same class in each case, or binding throws ClassCastException.
        // The type is final, so it cannot change between the two calls.
        List items = this.items;
        // Each branch passes this context, a color resource id and the holder's view to
        // DialogUtils.applyBackgroundColor.
        Context context = this.context;
        // The switch is on the adapter's type, not on position, so all rows of one adapter share a
        // color pair and only each item's color string varies.
        switch (this.type) {
            case 0:
                ListContainerViewHolder listContainerHolder = (ListContainerViewHolder) holder;
                // Example for type 0: an item "Yellow" gets level2c1, and an item "Red" gets
                // level2c2. The test is case-sensitive, so "yellow" also takes the second color,
                // and a null color string throws NullPointerException.
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    // R.color.level2c1 is a resource id, not a color value; it is handed over
                    // together with the context.
                    DialogUtils.applyBackgroundColor(context, R.color.level2c1, listContainerHolder.container);
                } else {
                    // Any value other than "Yellow", "Red" included, lands in this else.
                    DialogUtils.applyBackgroundColor(context, R.color.level2c2, listContainerHolder.container);
                }
                break;
            // Type 1 colors rowLayout with the level3 pair, the same pair type 12 uses.
            case 1:
                RowHolderTwo rowHolderTwo = (RowHolderTwo) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level3c1, rowHolderTwo.rowLayout);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level3c2, rowHolderTwo.rowLayout);
                }
                break;
            // Types 2, 3 and 11 all paint with the level4 pair, each through a different holder
            // class.
            case 2:
                ContainerViewHolder4 containerViewHolder4 = (ContainerViewHolder4) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level4c1, containerViewHolder4.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level4c2, containerViewHolder4.container);
                }
                break;
            case 3:
                // Unlike most types, type 3 colors itemLayout rather than container or rowLayout,
                // and onCreateViewHolder must set that field.
                PlainRowHolder plainRowHolder = (PlainRowHolder) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level4c1, plainRowHolder.itemLayout);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level4c2, plainRowHolder.itemLayout);
                }
                break;
            // Type 4 shares the level5 pair with types 10 and 14.
            case 4:
                ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level5c1, containerViewHolder.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level5c2, containerViewHolder.container);
                }
                break;
            // Type 5 is the only branch that uses the level10 pair.
            case 5:
                ContainerViewHolder6 containerViewHolder6 = (ContainerViewHolder6) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level10c1, containerViewHolder6.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level10c2, containerViewHolder6.container);
                }
                break;
            // Type 6 and the default branch both use the level9 pair, through LinearViewHolderB
            // and LinearRowHolder.
            case 6:
                LinearViewHolderB linearViewHolderB = (LinearViewHolderB) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level9c1, linearViewHolderB.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level9c2, linearViewHolderB.container);
                }
                break;
            // Type 7 uses the level8 pair, as type 18 does.
            case 7:
                StackItemHolder stackItemHolder = (StackItemHolder) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level8c1, stackItemHolder.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level8c2, stackItemHolder.container);
                }
                break;
            // Type 8 uses the level7 pair, as type 17 does.
            case 8:
                LinearItemHolderC linearItemHolderC = (LinearItemHolderC) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level7c1, linearItemHolderC.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level7c2, linearItemHolderC.container);
                }
                break;
            // Type 9 colors rowLayout with the level6 pair, which type 16 applies to container.
            case 9:
                RowHolderC rowHolderC = (RowHolderC) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level6c1, rowHolderC.rowLayout);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level6c2, rowHolderC.rowLayout);
                }
                break;
            case 10:
                BoardViewHolder boardViewHolder = (BoardViewHolder) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level5c1, boardViewHolder.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level5c2, boardViewHolder.container);
                }
                break;
            case 11:
                RowViewHolder rowViewHolder = (RowViewHolder) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level4c1, rowViewHolder.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level4c2, rowViewHolder.container);
                }
                break;
            // Same colors as type 1, with a different holder class.
            case 12:
                RowViewHolder3 rowViewHolder3 = (RowViewHolder3) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level3c1, rowViewHolder3.rowLayout);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level3c2, rowViewHolder3.rowLayout);
                }
                break;
            // Type 13 is the only branch that reads barLayout; it shares the level2 pair with type
            // 0.
            case 13:
                BarViewHolder barViewHolder = (BarViewHolder) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level2c1, barViewHolder.barLayout);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level2c2, barViewHolder.barLayout);
                }
                break;
            case 14:
                RowHolderThree rowHolderThree = (RowHolderThree) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level5c1, rowHolderThree.rowLayout);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level5c2, rowHolderThree.rowLayout);
                }
                break;
            // Type 15 is the only branch that uses the level1 pair.
            case 15:
                LinearRowHolderAlt linearRowHolderAlt = (LinearRowHolderAlt) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level1c1, linearRowHolderAlt.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level1c2, linearRowHolderAlt.container);
                }
                break;
            case 16:
                LinearHolder linearHolder = (LinearHolder) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level6c1, linearHolder.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level6c2, linearHolder.container);
                }
                break;
            case 17:
                ContainerViewHolder5 containerViewHolder5 = (ContainerViewHolder5) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level7c1, containerViewHolder5.container);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level7c2, containerViewHolder5.container);
                }
                break;
            case 18:
                RowHolderFour rowHolderFour = (RowHolderFour) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level8c1, rowHolderFour.rowLayout);
                } else {
                    DialogUtils.applyBackgroundColor(context, R.color.level8c2, rowHolderFour.rowLayout);
                }
                break;
            // Covers every unlisted value, such as 19 or -1. It must stay paired with
            // LinearRowHolder in onCreateViewHolder.
            default:
                LinearRowHolder linearRowHolder = (LinearRowHolder) holder;
                if (((TileColor) items.get(position)).color.equals("Yellow")) {
                    DialogUtils.applyBackgroundColor(context, R.color.level9c1, linearRowHolder.container);
                } else {
                    // A non-Yellow item in the default branch gets level9c2, the same color as
                    // type 6.
                    DialogUtils.applyBackgroundColor(context, R.color.level9c2, linearRowHolder.container);
                }
                break;
        }
    }

    /**
     * @noinspection EnhancedSwitchMigration
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch must create the class that onBindViewHolder casts to for the same type and set the
        // field it reads: container, rowLayout, itemLayout or barLayout. A field left unset is
        // still null when onBindViewHolder colors it.
        switch (this.type) {
            // Each branch inflates bars_l under parent; only the holder class and the field that
            // receives the barlayout view differ between branches.
            case 0:
                View view0 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                // The constructor only takes the row view; the field that gets colored is filled
                // in after construction, on the next line.
                ListContainerViewHolder listContainerHolder = new ListContainerViewHolder(view0);
                listContainerHolder.container = view0.findViewById(R.id.barlayout);
                return listContainerHolder;
            case 1:
                View view1 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                RowHolderTwo rowHolderTwo = new RowHolderTwo(view1);
                // Types 1, 9, 12, 14 and 18 store into rowLayout, type 3 into itemLayout and type
                // 13 into barLayout; all other types use container.
                rowHolderTwo.rowLayout = view1.findViewById(R.id.barlayout);
                return rowHolderTwo;
            case 2:
                View view2 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                ContainerViewHolder4 containerViewHolder4 = new ContainerViewHolder4(view2);
                containerViewHolder4.container = view2.findViewById(R.id.barlayout);
                return containerViewHolder4;
            case 3:
                View view3 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                PlainRowHolder plainRowHolder = new PlainRowHolder(view3);
                plainRowHolder.itemLayout = view3.findViewById(R.id.barlayout);
                return plainRowHolder;
            case 4:
                View view4 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                ContainerViewHolder containerViewHolder = new ContainerViewHolder(view4);
                containerViewHolder.container = view4.findViewById(R.id.barlayout);
                return containerViewHolder;
            case 5:
                View view5 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                ContainerViewHolder6 containerViewHolder6 = new ContainerViewHolder6(view5);
                containerViewHolder6.container = view5.findViewById(R.id.barlayout);
                return containerViewHolder6;
            case 6:
                View view6 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                LinearViewHolderB linearViewHolderB = new LinearViewHolderB(view6);
                linearViewHolderB.container = view6.findViewById(R.id.barlayout);
                return linearViewHolderB;
            case 7:
                View view7 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                StackItemHolder stackItemHolder = new StackItemHolder(view7);
                stackItemHolder.container = view7.findViewById(R.id.barlayout);
                return stackItemHolder;
            case 8:
                View view8 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                LinearItemHolderC linearItemHolderC = new LinearItemHolderC(view8);
                linearItemHolderC.container = view8.findViewById(R.id.barlayout);
                return linearItemHolderC;
            case 9:
                View view9 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                RowHolderC rowHolderC = new RowHolderC(view9);
                rowHolderC.rowLayout = view9.findViewById(R.id.barlayout);
                return rowHolderC;
            case 10:
                View view10 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                BoardViewHolder boardViewHolder = new BoardViewHolder(view10);
                boardViewHolder.container = view10.findViewById(R.id.barlayout);
                return boardViewHolder;
            case 11:
                View view11 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                RowViewHolder rowViewHolder = new RowViewHolder(view11);
                rowViewHolder.container = view11.findViewById(R.id.barlayout);
                return rowViewHolder;
            case 12:
                View view12 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                RowViewHolder3 rowViewHolder3 = new RowViewHolder3(view12);
                rowViewHolder3.rowLayout = view12.findViewById(R.id.barlayout);
                return rowViewHolder3;
            case 13:
                View view13 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                BarViewHolder barViewHolder = new BarViewHolder(view13);
                // barLayout is typed LinearLayout, so the barlayout view in bars_l must be a
                // LinearLayout, or this assignment throws ClassCastException.
                barViewHolder.barLayout = view13.findViewById(R.id.barlayout);
                return barViewHolder;
            case 14:
                View view14 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                RowHolderThree rowHolderThree = new RowHolderThree(view14);
                rowHolderThree.rowLayout = view14.findViewById(R.id.barlayout);
                return rowHolderThree;
            case 15:
                View view15 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                LinearRowHolderAlt linearRowHolderAlt = new LinearRowHolderAlt(view15);
                linearRowHolderAlt.container = view15.findViewById(R.id.barlayout);
                return linearRowHolderAlt;
            case 16:
                View view16 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                LinearHolder linearHolder = new LinearHolder(view16);
                linearHolder.container = view16.findViewById(R.id.barlayout);
                return linearHolder;
            case 17:
                View view17 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                ContainerViewHolder5 containerViewHolder5 = new ContainerViewHolder5(view17);
                containerViewHolder5.container = view17.findViewById(R.id.barlayout);
                return containerViewHolder5;
            case 18:
                View view18 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                RowHolderFour rowHolderFour = new RowHolderFour(view18);
                rowHolderFour.rowLayout = view18.findViewById(R.id.barlayout);
                return rowHolderFour;
            // Reached for any type outside 0 through 18; the local is named view19, but no case 19
            // exists.
            default:
                View view19 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
                LinearRowHolder linearRowHolder = new LinearRowHolder(view19);
                linearRowHolder.container = view19.findViewById(R.id.barlayout);
                return linearRowHolder;
        }
    }

    /**
     * Every branch returns items.size(), so the count is the live list size whatever the type. An
     * empty list yields 0 rows, and then onBindViewHolder is not called.
     */
    @Override
    public int getItemCount() {
        // Read on each call rather than cached, so removals made by the list's owner show up once
        // the adapter is notified.
        List items = this.items;
        switch (this.type) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            case 6:
                return items.size();
            case 7:
                return items.size();
            case 8:
                return items.size();
            case 9:
                return items.size();
            case 10:
                return items.size();
            case 11:
                return items.size();
            case 12:
                return items.size();
            case 13:
                return items.size();
            case 14:
                return items.size();
            case 15:
                return items.size();
            case 16:
                return items.size();
            case 17:
                return items.size();
            case 18:
                return items.size();
            default:
                // Same result as the numbered cases, so adding a type needs no change here.
                return items.size();
        }
    }
}
