// Stand-in for the B4A AppCompat library's AppCompatBase.
package de.amberhome.objects.appcompat;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class AppCompatBase {
	public void SetElevation(Object view, float elevation) {
		ViewCompat.setElevation((View) view, elevation);
	}
}
