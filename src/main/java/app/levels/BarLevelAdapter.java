/*
 * Binds a list of TileColor entries to a RecyclerView of tinted bars, with one adapter-wide
 * viewType, fixed at construction, choosing both the holder class that onCreateViewHolder builds
 * and the level color pair that onBindViewHolder applies. onCreateViewHolder makes every row from
 * R.layout.bars_l and stores its barlayout LinearLayout in the new holder. onBindViewHolder casts
 * the holder back to the class the same viewType produced and tints that stored layout.
 * getItemCount gives the list size for every viewType. The two switches must keep the same
 * viewType-to-class mapping, or binding throws ClassCastException.
 */
package app.levels;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.R;

import util.DialogUtils;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

/**
 * viewType values 0 to 28 have their own cases in both switches, and any other int, negatives
 * included, falls to default, which builds StackItemHolderB and uses the level1 colors. Ten color
 * pairs are spread over thirty cases, so several viewTypes look the same on screen and differ only
 * in holder class.
 */
public final class BarLevelAdapter extends RecyclerView.Adapter<ViewHolder> {
	/**
	 * Final, so for one adapter the class created in onCreateViewHolder and the class expected by
	 * the cast in onBindViewHolder are always chosen by the same value.
	 */
	public final int viewType;
	/**
	 * Read only in onBindViewHolder, where it is the first argument of every DialogUtils.tintView
	 * call.
	 */
	public final Context context;
	/**
	 * Raw List stored by reference, not copied, so changes the caller makes to it show up in
	 * getItemCount and onBindViewHolder; onBindViewHolder reads each element as TileColor.
	 */
	public final List items;

	/**
	 * Every branch, default included, returns items.size(), so the row count is the list size
	 * whatever viewType holds; an empty list gives zero rows and no binding, and a null list
	 * throws NullPointerException here.
	 */
	@Override
	public final int getItemCount() {
		List list = this.items;
		switch (this.viewType) {
			case 0 :
				return list.size();
			case 1 :
				return list.size();
			case 2 :
				return list.size();
			case 3 :
				return list.size();
			case 4 :
				return list.size();
			case 5 :
				return list.size();
			case 6 :
				return list.size();
			case 7 :
				return list.size();
			case 8 :
				return list.size();
			case 9 :
				return list.size();
			case 10 :
				return list.size();
			case 11 :
				return list.size();
			case 12 :
				return list.size();
			case 13 :
				return list.size();
			case 14 :
				return list.size();
			case 15 :
				return list.size();
			case 16 :
				return list.size();
			case 17 :
				return list.size();
			case 18 :
				return list.size();
			case 19 :
				return list.size();
			case 20 :
				return list.size();
			case 21 :
				return list.size();
			case 22 :
				return list.size();
			case 23 :
				return list.size();
			case 24 :
				return list.size();
			case 25 :
				return list.size();
			case 26 :
				return list.size();
			case 27 :
				return list.size();
			case 28 :
				return list.size();
			// Reached for viewType outside 0 to 28, with the same result as every case above.
			default :
				return list.size();
		}
	}

	/**
	 * Tints the bar of row pos with the c1 color of the viewType's level when the TileColor color
	 * is exactly "Yellow", and with c2 otherwise. Both outcomes set a tint, so a reused holder
	 * never keeps the previous row's color.
	 */
	@Override
	public final void onBindViewHolder(ViewHolder holder, int pos) {
		// Both fields are final, so taking them into locals changes nothing the cases see; each
		// case reads list.get(pos) once and tints exactly one view.
		Context context = this.context;
		// Every element must be a TileColor with a non-null color. Another type throws
		// ClassCastException, and a null color throws NullPointerException from equals. The match
		// is case-sensitive, so "yellow" gets c2. pos must lie within the list.
		List list = this.items;
		// Chooses the case from the adapter's viewType field, not from the holder passed in, so
		// the holder must be the class built by the matching case of onCreateViewHolder; it always
		// is while both switches keep one mapping.
		switch (viewType) {
			// Example: viewType 0 and a TileColor at pos whose color is "Yellow" gives level1c1 on
			// the LinearItemHolder's container, while "Red" gives level1c2. Cases 12, 18 and
			// default use this same level1 pair.
			case 0 :
				LinearItemHolder holderA0 = (LinearItemHolder)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level1c1, holderA0.container);
				else
					DialogUtils.tintView(context, R.color.level1c2, holderA0.container);
				break;
			// The level10 pair is shared by cases 1, 6, 13 and 24; this case reaches the bar
			// through RowHolderD's rowLayout field rather than container.
			case 1 :
				RowHolderD holderD1 = (RowHolderD)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level10c1, holderD1.rowLayout);
				else
					DialogUtils.tintView(context, R.color.level10c2, holderD1.rowLayout);
				break;
			// Level6 colors also serve cases 17 and 25, which reach the bar through
			// CellViewHolder.rowLayout and LinearRowHolder2.itemLayout.
			case 2 :
				RowHolderOne holderA2 = (RowHolderOne)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level6c1, holderA2.rowLayout);
				else
					DialogUtils.tintView(context, R.color.level6c2, holderA2.rowLayout);
				break;
			// Level7 colors also serve cases 16 and 26.
			case 3 :
				HeaderViewHolder holderH3 = (HeaderViewHolder)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level7c1, holderH3.container);
				else
					DialogUtils.tintView(context, R.color.level7c2, holderH3.container);
				break;
			// Level8 colors also serve cases 15 and 27.
			case 4 :
				LinearRowHolder3 holderA4 = (LinearRowHolder3)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level8c1, holderA4.container);
				else
					DialogUtils.tintView(context, R.color.level8c2, holderA4.container);
				break;
			// Level9 colors also serve cases 14 and 28.
			case 5 :
				ContainerViewHolderTwo holderT5 = (ContainerViewHolderTwo)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level9c1, holderT5.container);
				else
					DialogUtils.tintView(context, R.color.level9c2, holderT5.container);
				break;
			// Case 6 also uses the level10 pair, through ContainerViewHolderB.container, so
			// viewTypes 1, 6, 13 and 24 color their bars alike.
			case 6 :
				ContainerViewHolderB holderB6 = (ContainerViewHolderB)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level10c1, holderB6.container);
				else
					DialogUtils.tintView(context, R.color.level10c2, holderB6.container);
				break;
			// Level5 colors also serve case 23.
			case 7 :
				ContainerViewHolder2 holderA7 = (ContainerViewHolder2)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level5c1, holderA7.container);
				else
					DialogUtils.tintView(context, R.color.level5c2, holderA7.container);
				break;
			// Level4 colors also serve case 21.
			case 8 :
				StackItemHolderC holderS8 = (StackItemHolderC)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level4c1, holderS8.container);
				else
					DialogUtils.tintView(context, R.color.level4c2, holderS8.container);
				break;
			// Level3 colors also serve cases 20 and 22, so viewTypes 9, 20 and 22 give identical
			// bars.
			case 9 :
				LinearLayoutViewHolder holderL9 = (LinearLayoutViewHolder)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level3c1, holderL9.container);
				else
					DialogUtils.tintView(context, R.color.level3c2, holderL9.container);
				break;
			// Cases 10, 11 and 19 all use the level2 pair; only the holder class differs.
			case 10 :
				LinearContainerViewHolder holderL10 = (LinearContainerViewHolder)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level2c1, holderL10.container);
				else
					DialogUtils.tintView(context, R.color.level2c2, holderL10.container);
				break;
			case 11 :
				LinearViewHolderA holderA11 = (LinearViewHolderA)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level2c1, holderA11.container);
				else
					DialogUtils.tintView(context, R.color.level2c2, holderA11.container);
				break;
			// RowViewHolder2 keeps its bar in a field named row, the one case 12 of
			// onCreateViewHolder fills.
			case 12 :
				RowViewHolder2 holderR12 = (RowViewHolder2)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level1c1, holderR12.row);
				else
					DialogUtils.tintView(context, R.color.level1c2, holderR12.row);
				break;
			case 13 :
				LinearItemHolderB holderA13 = (LinearItemHolderB)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level10c1, holderA13.container);
				else
					DialogUtils.tintView(context, R.color.level10c2, holderA13.container);
				break;
			// RowHolderA is reached through rowLayout and uses the level9 pair, like cases 5 and
			// 28.
			case 14 :
				RowHolderA holderA14 = (RowHolderA)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level9c1, holderA14.rowLayout);
				else
					DialogUtils.tintView(context, R.color.level9c2, holderA14.rowLayout);
				break;
			case 15 :
				MenuViewHolder holderM15 = (MenuViewHolder)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level8c1, holderM15.container);
				else
					DialogUtils.tintView(context, R.color.level8c2, holderM15.container);
				break;
			case 16 :
				LinearLayoutHolder holderA16 = (LinearLayoutHolder)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level7c1, holderA16.container);
				else
					DialogUtils.tintView(context, R.color.level7c2, holderA16.container);
				break;
			// CellViewHolder is reached through rowLayout and shares the level6 pair with cases 2
			// and 25.
			case 17 :
				CellViewHolder holderC17 = (CellViewHolder)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level6c1, holderC17.rowLayout);
				else
					DialogUtils.tintView(context, R.color.level6c2, holderC17.rowLayout);
				break;
			// RowHolderB is one of the holders that keep the bar in rowLayout; with level1 colors
			// it matches viewTypes 0, 12 and default on screen.
			case 18 :
				RowHolderB holderB18 = (RowHolderB)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level1c1, holderB18.rowLayout);
				else
					DialogUtils.tintView(context, R.color.level1c2, holderB18.rowLayout);
				break;
			case 19 :
				PlayerViewHolder holderP19 = (PlayerViewHolder)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level2c1, holderP19.container);
				else
					DialogUtils.tintView(context, R.color.level2c2, holderP19.container);
				break;
			// FooterViewHolder gets the level3 pair, as case 9 and case 22 do.
			case 20 :
				FooterViewHolder holderF20 = (FooterViewHolder)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level3c1, holderF20.container);
				else
					DialogUtils.tintView(context, R.color.level3c2, holderF20.container);
				break;
			case 21 :
				LinearCardHolder holderL21 = (LinearCardHolder)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level4c1, holderL21.container);
				else
					DialogUtils.tintView(context, R.color.level4c2, holderL21.container);
				break;
			case 22 :
				ContainerViewHolderThree holderT22 = (ContainerViewHolderThree)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level3c1, holderT22.container);
				else
					DialogUtils.tintView(context, R.color.level3c2, holderT22.container);
				break;
			// ContainerViewHolder4 uses the level5 pair, the same as case 7's
			// ContainerViewHolder2.
			case 23 :
				ContainerViewHolder4 holderA23 = (ContainerViewHolder4)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level5c1, holderA23.container);
				else
					DialogUtils.tintView(context, R.color.level5c2, holderA23.container);
				break;
			case 24 :
				ContainerViewHolder3 holderT24 = (ContainerViewHolder3)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level10c1, holderT24.container);
				else
					DialogUtils.tintView(context, R.color.level10c2, holderT24.container);
				break;
			// LinearRowHolder2 is the only holder whose bar field is itemLayout;
			// onCreateViewHolder case 25 sets it.
			case 25 :
				LinearRowHolder2 holderL25 = (LinearRowHolder2)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level6c1, holderL25.itemLayout);
				else
					DialogUtils.tintView(context, R.color.level6c2, holderL25.itemLayout);
				break;
			case 26 :
				LinearLayoutViewHolder2 holderL26 = (LinearLayoutViewHolder2)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level7c1, holderL26.container);
				else
					DialogUtils.tintView(context, R.color.level7c2, holderL26.container);
				break;
			case 27 :
				ContainerViewHolder7 holderA27 = (ContainerViewHolder7)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level8c1, holderA27.container);
				else
					DialogUtils.tintView(context, R.color.level8c2, holderA27.container);
				break;
			// Last numbered case; values from 29 upward go to default below.
			case 28 :
				ContainerViewHolder1 holderT28 = (ContainerViewHolder1)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level9c1, holderT28.container);
				else
					DialogUtils.tintView(context, R.color.level9c2, holderT28.container);
				break;
			// Runs for any viewType outside 0 to 28 and pairs with the default of
			// onCreateViewHolder, which builds StackItemHolderB, so both defaults must change
			// together.
			default :
				StackItemHolderB holderS29 = (StackItemHolderB)holder;
				if (((TileColor)list.get(pos)).color.equals("Yellow"))
					DialogUtils.tintView(context, R.color.level1c1, holderS29.container);
				else
					DialogUtils.tintView(context, R.color.level1c2, holderS29.container);
				break;
		} 
	}

	/**
	 * The switch reads the viewType field and never the type argument, so one adapter instance
	 * builds a single holder class for every row. Every case uses R.layout.bars_l and
	 * R.id.barlayout: that view must be a LinearLayout or the cast throws ClassCastException, and
	 * if the id is absent the field is left null until binding hands it to tintView.
	 */
	@Override
	public final ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		switch (viewType) {
			// Each case builds the holder, casts it back to its own class only to set the layout
			// field, and returns it as ViewHolder; that cast cannot fail because the object was
			// just created as that class.
			case 0 :
				// Every case calls DialogUtils.inflate with the same arguments, so rows of all
				// viewTypes share one layout resource; only the holder wrapped around it changes.
				View barsA0 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderA0 = new LinearItemHolder(barsA0) ;
				LinearItemHolder linearItemHolder = (LinearItemHolder)holderA0;
				linearItemHolder.container = (LinearLayout)barsA0.findViewById(R.id.barlayout);
				return holderA0;
			// The field name differs by class: rowLayout for cases 1, 2, 14, 17 and 18, row for
			// 12, itemLayout for 25 and container elsewhere, and onBindViewHolder must read the
			// same field it sets here.
			case 1 :
				View barsD1 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderD1 = new RowHolderD(barsD1) ;
				RowHolderD rowHolderD = (RowHolderD)holderD1;
				// RowHolderD stores the bar in rowLayout, the field case 1 of onBindViewHolder
				// passes to tintView.
				rowHolderD.rowLayout = (LinearLayout)barsD1.findViewById(R.id.barlayout);
				return holderD1;
			case 2 :
				View barsA2 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderA2 = new RowHolderOne(barsA2) ;
				RowHolderOne rowHolderOne = (RowHolderOne)holderA2;
				rowHolderOne.rowLayout = (LinearLayout)barsA2.findViewById(R.id.barlayout);
				return holderA2;
			case 3 :
				View barsH3 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderH3 = new HeaderViewHolder(barsH3) ;
				HeaderViewHolder headerViewHolder = (HeaderViewHolder)holderH3;
				headerViewHolder.container = (LinearLayout)barsH3.findViewById(R.id.barlayout);
				return holderH3;
			case 4 :
				View barsA4 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderA4 = new LinearRowHolder3(barsA4) ;
				LinearRowHolder3 linearRowHolder3 = (LinearRowHolder3)holderA4;
				linearRowHolder3.container = (LinearLayout)barsA4.findViewById(R.id.barlayout);
				return holderA4;
			case 5 :
				View barsT5 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderT5 = new ContainerViewHolderTwo(barsT5) ;
				ContainerViewHolderTwo containerViewHolderTwo = (ContainerViewHolderTwo)holderT5;
				containerViewHolderTwo.container = (LinearLayout)barsT5.findViewById(R.id.barlayout);
				return holderT5;
			case 6 :
				View barsB6 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderB6 = new ContainerViewHolderB(barsB6) ;
				ContainerViewHolderB containerViewHolderB = (ContainerViewHolderB)holderB6;
				containerViewHolderB.container = (LinearLayout)barsB6.findViewById(R.id.barlayout);
				return holderB6;
			case 7 :
				View barsA7 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderA7 = new ContainerViewHolder2(barsA7) ;
				ContainerViewHolder2 containerViewHolder2 = (ContainerViewHolder2)holderA7;
				containerViewHolder2.container = (LinearLayout)barsA7.findViewById(R.id.barlayout);
				return holderA7;
			case 8 :
				View barsS8 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderS8 = new StackItemHolderC(barsS8) ;
				StackItemHolderC stackItemHolderC = (StackItemHolderC)holderS8;
				stackItemHolderC.container = (LinearLayout)barsS8.findViewById(R.id.barlayout);
				return holderS8;
			case 9 :
				View barsL9 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderL9 = new LinearLayoutViewHolder(barsL9) ;
				LinearLayoutViewHolder linearLayoutViewHolder = (LinearLayoutViewHolder)holderL9;
				linearLayoutViewHolder.container = (LinearLayout)barsL9.findViewById(R.id.barlayout);
				return holderL9;
			case 10 :
				View barsL10 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderL10 = new LinearContainerViewHolder(barsL10) ;
				LinearContainerViewHolder linearContainerViewHolder = (LinearContainerViewHolder)holderL10;
				linearContainerViewHolder.container = (LinearLayout)barsL10.findViewById(R.id.barlayout);
				return holderL10;
			case 11 :
				View barsA11 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderA11 = new LinearViewHolderA(barsA11) ;
				LinearViewHolderA linearViewHolderA = (LinearViewHolderA)holderA11;
				linearViewHolderA.container = (LinearLayout)barsA11.findViewById(R.id.barlayout);
				return holderA11;
			case 12 :
				View barsR12 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderR12 = new RowViewHolder2(barsR12) ;
				RowViewHolder2 rowViewHolder2 = (RowViewHolder2)holderR12;
				// Sets row, the name RowViewHolder2 uses for the bar that case 12 of
				// onBindViewHolder tints.
				rowViewHolder2.row = (LinearLayout)barsR12.findViewById(R.id.barlayout);
				return holderR12;
			case 13 :
				View barsA13 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderA13 = new LinearItemHolderB(barsA13) ;
				LinearItemHolderB linearItemHolderB = (LinearItemHolderB)holderA13;
				linearItemHolderB.container = (LinearLayout)barsA13.findViewById(R.id.barlayout);
				return holderA13;
			case 14 :
				View barsA14 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderA14 = new RowHolderA(barsA14) ;
				RowHolderA rowHolderA = (RowHolderA)holderA14;
				rowHolderA.rowLayout = (LinearLayout)barsA14.findViewById(R.id.barlayout);
				return holderA14;
			case 15 :
				View barsM15 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderM15 = new MenuViewHolder(barsM15) ;
				MenuViewHolder menuViewHolder = (MenuViewHolder)holderM15;
				menuViewHolder.container = (LinearLayout)barsM15.findViewById(R.id.barlayout);
				return holderM15;
			case 16 :
				View barsA16 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderA16 = new LinearLayoutHolder(barsA16) ;
				LinearLayoutHolder linearLayoutHolder = (LinearLayoutHolder)holderA16;
				linearLayoutHolder.container = (LinearLayout)barsA16.findViewById(R.id.barlayout);
				return holderA16;
			case 17 :
				View barsC17 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderC17 = new CellViewHolder(barsC17) ;
				CellViewHolder cellViewHolder = (CellViewHolder)holderC17;
				cellViewHolder.rowLayout = (LinearLayout)barsC17.findViewById(R.id.barlayout);
				return holderC17;
			case 18 :
				View barsB18 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderB18 = new RowHolderB(barsB18) ;
				RowHolderB rowHolderB = (RowHolderB)holderB18;
				// RowHolderB is filled through rowLayout, matching case 18 of onBindViewHolder.
				rowHolderB.rowLayout = (LinearLayout)barsB18.findViewById(R.id.barlayout);
				return holderB18;
			case 19 :
				View barsP19 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderP19 = new PlayerViewHolder(barsP19) ;
				PlayerViewHolder playerViewHolder = (PlayerViewHolder)holderP19;
				playerViewHolder.container = (LinearLayout)barsP19.findViewById(R.id.barlayout);
				return holderP19;
			case 20 :
				View barsF20 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderF20 = new FooterViewHolder(barsF20) ;
				FooterViewHolder footerViewHolder = (FooterViewHolder)holderF20;
				footerViewHolder.container = (LinearLayout)barsF20.findViewById(R.id.barlayout);
				return holderF20;
			case 21 :
				View barsL21 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderL21 = new LinearCardHolder(barsL21) ;
				LinearCardHolder linearCardHolder = (LinearCardHolder)holderL21;
				linearCardHolder.container = (LinearLayout)barsL21.findViewById(R.id.barlayout);
				return holderL21;
			case 22 :
				View barsT22 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderT22 = new ContainerViewHolderThree(barsT22) ;
				ContainerViewHolderThree containerViewHolderThree = (ContainerViewHolderThree)holderT22;
				containerViewHolderThree.container = (LinearLayout)barsT22.findViewById(R.id.barlayout);
				return holderT22;
			case 23 :
				View barsA23 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderA23 = new ContainerViewHolder4(barsA23) ;
				ContainerViewHolder4 containerViewHolder4 = (ContainerViewHolder4)holderA23;
				containerViewHolder4.container = (LinearLayout)barsA23.findViewById(R.id.barlayout);
				return holderA23;
			case 24 :
				View barsT24 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderT24 = new ContainerViewHolder3(barsT24) ;
				ContainerViewHolder3 containerViewHolder3 = (ContainerViewHolder3)holderT24;
				// ContainerViewHolder3 gets container; case 24 of onBindViewHolder tints it with
				// the level10 pair.
				containerViewHolder3.container = (LinearLayout)barsT24.findViewById(R.id.barlayout);
				return holderT24;
			case 25 :
				View barsL25 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderL25 = new LinearRowHolder2(barsL25) ;
				LinearRowHolder2 linearRowHolder2 = (LinearRowHolder2)holderL25;
				// Sets itemLayout, which case 25 of onBindViewHolder tints with the level6 colors.
				linearRowHolder2.itemLayout = (LinearLayout)barsL25.findViewById(R.id.barlayout);
				return holderL25;
			case 26 :
				View barsL26 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderL26 = new LinearLayoutViewHolder2(barsL26) ;
				LinearLayoutViewHolder2 linearLayoutViewHolder2 = (LinearLayoutViewHolder2)holderL26;
				linearLayoutViewHolder2.container = (LinearLayout)barsL26.findViewById(R.id.barlayout);
				return holderL26;
			case 27 :
				View barsA27 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderA27 = new ContainerViewHolder7(barsA27) ;
				ContainerViewHolder7 containerViewHolder7 = (ContainerViewHolder7)holderA27;
				containerViewHolder7.container = (LinearLayout)barsA27.findViewById(R.id.barlayout);
				return holderA27;
			case 28 :
				View barsT28 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderT28 = new ContainerViewHolder1(barsT28) ;
				ContainerViewHolder1 containerViewHolder1 = (ContainerViewHolder1)holderT28;
				containerViewHolder1.container = (LinearLayout)barsT28.findViewById(R.id.barlayout);
				return holderT28;
			// Covers every viewType outside 0 to 28 with StackItemHolderB, the same class the
			// default of onBindViewHolder casts to.
			default :
				View barsS29 = DialogUtils.inflate(parent, R.layout.bars_l, parent, false);
				ViewHolder holderS29 = new StackItemHolderB(barsS29) ;
				StackItemHolderB stackItemHolderB = (StackItemHolderB)holderS29;
				stackItemHolderB.container = (LinearLayout)barsS29.findViewById(R.id.barlayout);
				return holderS29;
		} 
	}

	/**
	 * Stores the three arguments without checking them; a null items list fails on the first
	 * getItemCount call, and a null context is passed on to tintView at binding.
	 */
	public BarLevelAdapter(Context context, List items, int viewType) {
		this.viewType = viewType;
		this.items = items;
		this.context = context;
	}
}
