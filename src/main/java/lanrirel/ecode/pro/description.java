/*
 * Activity that shows one code's name and description, read from main's selected fields, and
 * records that code in the history table each time it is created. onCreate builds the process BA
 * once per process, sets an empty BALayout as content, and polls until the layout has a size.
 * afterFirstLayout then creates the activity's BA, raises globals to create the label wrappers,
 * and raises activity_create, which loads the description layout into them. mostCurrent points at
 * the instance that is showing.
 */
package lanrirel.ecode.pro;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class description extends  ActionBarActivity  implements B4AActivity{
	public static description mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Static, so it is true only for the first instance in a process; the tests set it back to
	 * true to start as a new process.
	 */
	static boolean isFirst = true;
	public static BA processBA;
    BALayout layout;
    BA activityBA;
	ActivityWrapper _activity;
public LabelWrapper _lblcode = null;
public LabelWrapper _lblname = null;
public LabelWrapper _lbldescription = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The process BA and its table of subs are built once, from this class's methods whose
		// names start with an underscore.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lanrirel.ecode.pro", "lanrirel.ecode.pro.description");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each new instance, so its WaitForLayout reaches afterFirstLayout exactly once.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
/**
 * Reads main's static selected fields, so they must be set before this activity starts. The insert
 * runs on every creation, including a recreation, so opening code 330 twice adds two history rows.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("description",mostCurrent.activityBA);
mostCurrent._lblcode.setText("E "+main._selectedcode);
mostCurrent._lblname.setText(main._selectedname);
mostCurrent._lbldescription.setText(main._selecteddescription);
// Each opened code is added to the history, which main lists newest first.
main._database.ExecNonQuery2("INSERT INTO history (Code) VALUES (?)",Common.ArrayToList(new Object[]{main._selectedcode}));
return "";
}
/**
 * Raised before activity_create, so the wrappers exist when LoadLayout fills them with the
 * layout's views.
 */
public static String  _globals() throws Exception{
mostCurrent._lblcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
	@Override 
	public void onPause() {
		super.onPause();
        // mostCurrent stays null while paused; main.isAnyActivityVisible tests for this.
        mostCurrent = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	}
    public static Class<?> getObject() {
		return description.class;
	}
	public void addMenuItem(B4AMenuItem item) {
	}
/**
 * Re-posts itself every 5 ms until the layout has a width. It then pins the layout params to the
 * measured size and hands over to afterFirstLayout. It stops without doing anything if the
 * activity is paused or has already done its first layout.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // An instance that has been replaced before its layout finished does nothing.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "lanrirel.ecode.pro", "lanrirel.ecode.pro.description");
	// The shared process BA keeps the activity's BA only weakly.
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    _activity = new ActivityWrapper(activityBA, "activity");
    // Runs before the subs, since activity_create reads main's statics.
    main.initializeProcessGlobals();
    // globals must come before activity_create, or the label fields are still null when the layout
    // loads. Both are raised with allowDuringPause set to true.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    BA.LogInfo("** Activity (description) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Set only after the event, so the first creation receives true and every later one receives
	// false.
	isFirst = false;
}
}
