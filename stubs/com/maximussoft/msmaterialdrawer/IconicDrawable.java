// Stand-in for the B4A MSMaterialDrawer library's IconicDrawable: a plain solid circle, its colour taken from the icon's name.
package com.maximussoft.msmaterialdrawer;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class IconicDrawable {
	private String iconName;

	public void Initialize(BA ba, String iconName) {
		this.iconName = iconName;
	}

	public Drawable getDrawable() {
		GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.OVAL);
		d.setColor(Color.HSVToColor(new float[] {Math.floorMod(iconName.hashCode(), 360), 0.8f, 0.75f}));
		d.setSize(Common.DipToCurrent(24), Common.DipToCurrent(24));
		return d;
	}
}
