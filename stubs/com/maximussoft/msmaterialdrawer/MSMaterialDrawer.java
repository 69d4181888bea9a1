// Stand-in for the B4A MSMaterialDrawer library's MSMaterialDrawer: the drawer's item list.
package com.maximussoft.msmaterialdrawer;

import android.view.View;
import android.widget.LinearLayout;

public class MSMaterialDrawer {
	LinearLayout items;

	/** Marks the item with this identifier as selected; it raises no click. */
	public void setSelectionByIdentifier(int identifier) {
		for (int i = 0; i < items.getChildCount(); i++) {
			View item = items.getChildAt(i);
			item.setSelected(Integer.valueOf(identifier).equals(item.getTag()));
			item.setBackgroundColor(item.isSelected() ? 0xFFE0E0E0 : 0);
		}
	}
}
