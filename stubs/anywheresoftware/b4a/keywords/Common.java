// Stand-in for the B4A runtime's Common: the keywords that the project's code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Starts at 1 here, so DipToCurrent returns its input unchanged until this is set; in B4A,
	 * Density is the device's scale, its dpi divided by 160.
	 */
	public static float Density = 1;

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK;
		public static final int LightGray = android.graphics.Color.LTGRAY;
		public static final int Transparent = android.graphics.Color.TRANSPARENT;
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1;
		public static final int CANCEL = -3;
		public static final int NEGATIVE = -2;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int Asc(char c) {
		return c;
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getHeight());
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new java.util.ArrayList<Object>(java.util.Arrays.asList(array)));
		return list;
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.showAndWait(new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title)
				.setPositiveButton(android.R.string.ok, null), DialogResponse.CANCEL);
	}

	/** Returns the button pressed, as a DialogResponse; CANCEL when the dialog is closed. Empty texts show no button. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, null);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, null);
		if (negative.length() > 0)
			b.setNegativeButton(negative, null);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.showAndWait(b, DialogResponse.CANCEL);
	}

	/** Returns the index picked, or -1 when the list is closed. No item is shown as checked. */
	public static int InputList(List items, String title, int checkedItem, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		// B4A's InputList shows radio buttons with checkedItem checked and returns
		// DialogResponse.CANCEL (-3) when the list is closed; this one returns -1.
		return Msgbox.showAndWait(new AlertDialog.Builder(ba.context).setTitle(title).setItems(texts, Msgbox.ANSWER), -1);
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(activity instanceof Class ? new Intent(ba.context, (Class<?>) activity) : (Intent) activity);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/** Ends the process; the host records it. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
