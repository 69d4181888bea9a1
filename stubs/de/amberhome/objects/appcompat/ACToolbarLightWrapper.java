// Stand-in for the B4A AppCompat library's ACToolbarLight: appcompat's Toolbar as the activity's action bar.
package de.amberhome.objects.appcompat;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
	public void SetAsActionBar(BA ba) {
		((AppCompatActivity) ba.activity).setSupportActionBar(getObject());
	}

	public void setTitle(String title) {
		getObject().setTitle(title);
	}

	public void setSubTitle(String subTitle) {
		getObject().setSubtitle(subTitle);
	}
}
