// Stand-in for the B4A XmlLayoutBuilder library: the app's resources by name.
package anywheresoftware.b4a.object;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	/** A name such as "lReset" is the app's; "android:string/cancel" names its package and type itself. */
	private static int id(String name, String type) {
		return BA.applicationContext.getResources().getIdentifier(name, type, BA.applicationContext.getPackageName());
	}

	public String GetString(String name) {
		return BA.applicationContext.getString(id(name, "string"));
	}

	public Drawable GetDrawable(String name) {
		return BA.applicationContext.getResources().getDrawable(id(name, "drawable"), null);
	}
}
