// Stand-in for the B4A MSMaterialDrawer library's builder: support-v4's DrawerLayout around the activity, opened
// from the toolbar's navigation button, with a list of items that raise ItemClick(position, identifier).
package com.maximussoft.msmaterialdrawer;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class MSMaterialDrawerBuilder {
	private BA ba;
	private String eventName;
	private DrawerLayout drawerLayout;
	private LinearLayout items;
	private Toolbar toolbar;
	private boolean toggle, toggleAnimated, belowToolbar;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		drawerLayout = new DrawerLayout(ba.context);
		items = new LinearLayout(ba.context);
		items.setOrientation(LinearLayout.VERTICAL);
		items.setBackgroundColor(Color.WHITE);
	}

	/** selectedIcon, badge and description are not shown. */
	public void AddPrimaryDrawerItem(String name, Drawable icon, Drawable selectedIcon, String badge, boolean enabled, final int identifier, String description) {
		TextView item = new TextView(ba.context);
		item.setText(name);
		item.setTextColor(Color.BLACK);
		item.setTextSize(16);
		item.setGravity(Gravity.CENTER_VERTICAL);
		item.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		item.setCompoundDrawablePadding(Common.DipToCurrent(32));
		item.setPadding(Common.DipToCurrent(16), 0, Common.DipToCurrent(16), 0);
		item.setEnabled(enabled);
		item.setTag(identifier);
		final int position = items.getChildCount();
		item.setOnClickListener(v -> {
			drawerLayout.closeDrawers();
			ba.raiseEvent(v, eventName + "_itemclick", position, identifier);
		});
		items.addView(item, new LinearLayout.LayoutParams(-1, Common.DipToCurrent(48)));
	}

	public void AddDividerItem() {
		android.view.View divider = new android.view.View(ba.context);
		divider.setBackgroundColor(Color.LTGRAY);
		items.addView(divider, new LinearLayout.LayoutParams(-1, Common.DipToCurrent(1)));
	}

	public void withToolbar(Object toolbar) {
		this.toolbar = (Toolbar) toolbar;
	}

	public void withActionbarToggle(boolean toggle) {
		this.toggle = toggle;
	}

	public void withActionbarToggleAnimated(boolean animated) {
		toggleAnimated = animated;
	}

	public void withDisplayBelowToolbar(boolean below) {
		belowToolbar = below;
	}

	/** Puts the activity's layout inside the DrawerLayout, with the item list as its drawer on the left. */
	public MSMaterialDrawer Build() {
		ViewGroup content = (ViewGroup) ba.vg.getParent();
		content.removeView(ba.vg);
		drawerLayout.addView(ba.vg, new DrawerLayout.LayoutParams(-1, -1));
		DrawerLayout.LayoutParams lp = new DrawerLayout.LayoutParams(Common.DipToCurrent(280), -1, Gravity.START);
		if (belowToolbar) {
			BALayout.LayoutParams bar = (BALayout.LayoutParams) toolbar.getLayoutParams();
			lp.topMargin = bar.top + bar.height;
		}
		drawerLayout.addView(items, lp);
		content.addView(drawerLayout, -1, -1);
		if (toggle) {
			ActionBarDrawerToggle t = new ActionBarDrawerToggle(ba.activity, drawerLayout, toolbar, 0, 0);
			if (toggleAnimated)
				drawerLayout.addDrawerListener(t);
			t.syncState();
		}
		MSMaterialDrawer drawer = new MSMaterialDrawer();
		drawer.items = items;
		return drawer;
	}
}
