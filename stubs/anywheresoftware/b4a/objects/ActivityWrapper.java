// Stand-in for the B4A runtime's ActivityWrapper: the activity's size, its layouts and its options menu.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<View> {
	public ActivityWrapper(BA ba, String eventName) {
		init(ba, eventName, ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		init(ba, eventName, ba.vg);
	}

	@Override
	public int getWidth() {
		return getObject().getWidth();
	}

	@Override
	public int getHeight() {
		return getObject().getHeight();
	}

	/**
	 * Inflates res/layout/name into the activity, sets each view whose id names one of the activity's
	 * fields ("_" + id) into that field's wrapper, then runs the layout's designer script, if it has one.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		Context c = ba.context;
		// B4A's own LoadLayout reads a designer .bal file from the assets, not an Android XML
		// layout resource.
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), ba.vg, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (Field f : ba.activity.getClass().getFields()) {
			if (!ViewWrapper.class.isAssignableFrom(f.getType()))
				continue;
			int id = c.getResources().getIdentifier(f.getName().substring(1), "id", c.getPackageName());
			View view = id == 0 ? null : ba.vg.findViewById(id);
			if (view == null)
				continue;
			@SuppressWarnings("unchecked")
			ViewWrapper<View> vw = (ViewWrapper<View>) f.get(ba.activity);
			if (vw == null) {
				vw = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
				f.set(ba.activity, vw);
			}
			vw.setObject(view);
			views.put(f.getName().substring(1), new LayoutBuilder.ViewWrapperAndAnchor(vw));
		}
		Class<?> script;
		try {
			script = Class.forName(c.getPackageName() + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getWidth(), getHeight(), Common.Density);
	}

	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName));
	}

	public void OpenMenu() {
		ba.activity.openOptionsMenu();
	}
}
