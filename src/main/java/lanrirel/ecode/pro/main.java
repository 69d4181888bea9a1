/*
 * Runs the main screen of an app that looks up codes in an SQLite table named data and shows each
 * code's name and an effect status. onCreate sets up the shared processBA once per process, then
 * polls until the layout has a size. afterFirstLayout then builds the activity BA and raises
 * globals, activity_create and activity_resume, which reach the static underscore methods by event
 * name. _activity_create builds a three-page pager: a numpad that narrows codes digit by digit, a
 * search page filtered by a category spinner, and a history list. Static fields keep the open
 * database, icons and the selected code, name and description across instances, and these are
 * filled before the description activity is started.
 */
package lanrirel.ecode.pro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import com.maximussoft.msmaterialdrawer.MSMaterialDrawer;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.amberhome.viewpager.PageContainerAdapter;
import de.amberhome.viewpager.ViewPagerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each lifecycle callback is forwarded to processBA, either as a named hook through runHook or as
 * an event such as activity_create, activity_pause or activity_keypress. Static handlers below
 * reach views only through mostCurrent, so they assume an instance is current.
 */
public class main extends  ActionBarActivity  implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so null means no instance of this
	 * activity is in the foreground; isAnyActivityVisible relies on that.
	 */
	public static main mostCurrent;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it if it is
     * still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout has a width, which
	 * stops further polling for that instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event has been raised in the process; it decides
	 * whether processBA is built and is passed to _activity_create as firstTime.
	 */
	static boolean isFirst = true;
	/**
	 * Guards initializeProcessGlobals so the process globals of main, dbutils and description are
	 * set up once per process.
	 */
	private static boolean processGlobalsRun = false;
    
	/**
	 * Created only by the first onCreate in the process; later instances reuse it, together with
	 * the subs it loaded.
	 */
	public static BA processBA;
    BALayout layout;
    BA activityBA;
	ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached result of the subExists lookup for activity_keypress; null until the first key press,
	 * which fills it.
	 */
	private Boolean onKeySubExist = null;
	/**
	 * Same cache for activity_keyup, filled on the first key release.
	 */
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
/**
 * Holds MATCH_PARENT after _process_globals, and is passed to AddView as a width or height to fill
 * the parent.
 */
public static int _fill_parent = 0;
/**
 * Current pager page: 0 analysis, 1 search, 2 history. The drawer click handlers set it and
 * _activity_resume returns the pager to it.
 */
public static int _pageindex = 0;
/**
 * Created in _process_globals and opened only in the firstTime branch of _activity_create; every
 * query in this class goes through it.
 */
public static SQL _database = null;
/**
 * Set by _showdetails or _psearch_itemclick just before the description activity can be opened.
 */
public static String _selectedcode = "";
public static String _selecteddescription = "";
public static String _selectedname = "";
/**
 * The three status icons are filled from drawables only on firstTime. Being static, they serve
 * later instances without reloading.
 */
public static CanvasWrapper.BitmapWrapper _checkbitmap = null;
public static CanvasWrapper.BitmapWrapper _errorbitmap = null;
public static CanvasWrapper.BitmapWrapper _cancelbitmap = null;
/**
 * Category filter chosen in the spinner, 0 to 3. It is kept static so the spinner and the search
 * query keep the same filter on a new instance.
 */
public static int _spinnerindex = 0;
/**
 * Directory returned by _unzipdatabase; it is paired with the file name data.db when opening and
 * when deleting the database.
 */
public static String _databasepath = "";
public PageContainerAdapter _pageradapter = null;
public ViewPagerWrapper _pager = null;
/**
 * Twelve buttons whose index equals their tag: 0 to 9 are digits, 10 is reset and 11 is analysis.
 * Whether button 11 is enabled also marks that the code label holds an exact match, which
 * _lab_click tests.
 */
public ButtonWrapper[] _numpadbuttons = null;
/**
 * Every assignment in this class starts its text with the two characters "E ", so substring(2)
 * gives the typed code.
 */
public LabelWrapper _codelabel = null;
public LabelWrapper _namelabel = null;
public ImageViewWrapper _statusimage = null;
public ListViewWrapper _searchlist = null;
public ListViewWrapper _historylist = null;
public SpinnerWrapper _categoryspinner = null;
public ACEditTextWrapper _searchedittext = null;
public XmlLayoutBuilder _layoutbuilder = null;
public AppCompatBase _appcompat = null;
public ACActionBar _acactionbar = null;
public MSMaterialDrawer _drawer = null;
public ACToolbarLightWrapper _actionbar = null;
public PanelWrapper _pcontent = null;
public dbutils _dbutils = null;
public description _description = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first instance in the process builds processBA, loads the event subs of this
		// class and records the screen density.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lanrirel.ecode.pro", "lanrirel.ecode.pro.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// A paused instance that was left running is finished here, so only one instance of
			// this screen stays alive.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Cleared until afterFirstLayout publishes the new activity BA, so nothing reaches the old
        // one in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Lets WaitForLayout run again for this new instance even if an earlier instance already
		// finished its layout.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5);
	}

/**
 * The flag is set before the calls, so a failure is not retried on a later call; the checked
 * exception is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				_process_globals();
				dbutils._process_globals();
				description._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
      }
/**
 * Shows a dialog with two buttons; only the positive answer opens the market details URI for this
 * package through a VIEW intent. Cancel does nothing.
 */
public static String  _about_click() throws Exception{
int _msgboxresult = 0;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_msgboxresult = Common.Msgbox2(mostCurrent._layoutbuilder.GetString("lAbout1"),mostCurrent._layoutbuilder.GetString("lAbout"),mostCurrent._layoutbuilder.GetString("lAbout2"),mostCurrent._layoutbuilder.GetString("android:string/cancel"),"",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_msgboxresult==Common.DialogResponse.POSITIVE) { 
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id=lanrirel.ecode.pro");
Common.StartActivity(mostCurrent.activityBA,_intent.getObject());
 };
return "";
}
/**
 * Runs on each creation, after _globals has made fresh view wrappers. Opening the database and
 * loading the icons happen only on firstTime. The analysis page layout then depends on
 * orientation, with portrait meaning height greater than width.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _analysispage = null;
anywheresoftware.b4a.objects.PanelWrapper _searchpage = null;
anywheresoftware.b4a.objects.PanelWrapper _historypage = null;
anywheresoftware.b4a.objects.PanelWrapper _pnumpad = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _error = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _check = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancel = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _analysisicon = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _searchicon = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _historyicon = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _infoicon = null;
com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _md = null;
if (_firstTime==Common.True) { 
// The returned directory is reused as the folder argument of SQL.Initialize; the last argument
// True lets Initialize create the file if it is missing.
_databasepath = mostCurrent._dbutils._unzipdatabase(mostCurrent.activityBA,"data.db");
_database.Initialize(_databasepath,"data.db",Common.True);
 // an outdated database is deleted and opened again
if (mostCurrent._dbutils._getdatabaseversion(mostCurrent.activityBA,_database)!=17) { 
_database.Close();
mostCurrent._dbutils._deletedatabase2(mostCurrent.activityBA,"data.db");
_database.Initialize(_databasepath,"data.db",Common.True);
 };
// Each named resource is cast to BitmapDrawable, so each must be a bitmap drawable or the cast
// throws. The bitmaps are copied into the static wrappers for later use.
_error = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_check = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_cancel = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_check.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._layoutbuilder.GetDrawable("ic_check_circle_48pt_3x")));
_checkbitmap.Initialize3(_check.getBitmap());
_error.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._layoutbuilder.GetDrawable("ic_error_black_48px")));
_errorbitmap.Initialize3(_error.getBitmap());
_cancel.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._layoutbuilder.GetDrawable("ic_cancel_48pt_3x")));
_cancelbitmap.Initialize3(_cancel.getBitmap());
 };
// Loads the main layout before any AddView, because the sizes below read _actionbar and _pcontent.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_analysispage = new anywheresoftware.b4a.objects.PanelWrapper();
_searchpage = new anywheresoftware.b4a.objects.PanelWrapper();
_historypage = new anywheresoftware.b4a.objects.PanelWrapper();
_pnumpad = new anywheresoftware.b4a.objects.PanelWrapper();
_analysispage.Initialize(mostCurrent.activityBA,"");
_searchpage.Initialize(mostCurrent.activityBA,"");
_historypage.Initialize(mostCurrent.activityBA,"");
_pnumpad.Initialize(mostCurrent.activityBA,"");
// Portrait: the numpad takes the lower 60 percent of the height less the action bar. For a height
// of 1000 and an action bar of 100, it starts at 400 and is 500 tall.
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
_analysispage.AddView((android.view.View)(_pnumpad.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*(0.4)),_fill_parent,(int) (mostCurrent._activity.getHeight()*(0.6)-mostCurrent._actionbar.getHeight()));
// The code label, name label and status image share the event name lab, so a tap on any of them
// runs _lab_click.
mostCurrent._codelabel.Initialize(mostCurrent.activityBA,"lab");
mostCurrent._codelabel.setText("E ");
mostCurrent._codelabel.setTextSize((float) (48));
mostCurrent._codelabel.setGravity(Common.Gravity.CENTER);
// In portrait the code label is 85 dip tall and the name label sits below it at 90 dip.
_analysispage.AddView((android.view.View)(mostCurrent._codelabel.getObject()),(int) (0),(int) (0),_fill_parent,Common.DipToCurrent((int) (85)));
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"lab");
mostCurrent._namelabel.setTextSize((float) (20));
mostCurrent._namelabel.setTextColor(Common.Colors.LightGray);
mostCurrent._namelabel.setGravity(Common.Gravity.CENTER);
_setlabelellipsize(mostCurrent._namelabel,"END");
_analysispage.AddView((android.view.View)(mostCurrent._namelabel.getObject()),(int) (0),Common.DipToCurrent((int) (90)),_fill_parent,Common.DipToCurrent((int) (26)));
mostCurrent._statusimage.Initialize(mostCurrent.activityBA,"lab");
mostCurrent._statusimage.setBitmap((android.graphics.Bitmap)(_checkbitmap.getObject()));
mostCurrent._statusimage.setGravity(Common.Gravity.FILL);
// Stays hidden until _showdetails picks an icon for an exact code.
mostCurrent._statusimage.setVisible(Common.False);
_analysispage.AddView((android.view.View)(mostCurrent._statusimage.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (80)));
 }else {
// Landscape: the numpad starts at 25 percent of the height and is 75 percent tall less the action
// bar. For a height of 480 and an action bar of 60, it starts at 120 and is 300 tall.
_analysispage.AddView((android.view.View)(_pnumpad.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*(0.25)),_fill_parent,(int) (mostCurrent._activity.getHeight()*(0.75)-mostCurrent._actionbar.getHeight()));
mostCurrent._codelabel.Initialize(mostCurrent.activityBA,"lab");
mostCurrent._codelabel.setText("E ");
mostCurrent._codelabel.setTextSize((float) (48));
// The height is in pixels, so on short landscape screens under 500 the code text drops from 48 to
// 42.
if (mostCurrent._activity.getHeight()<500) { 
mostCurrent._codelabel.setTextSize((float) (42));
 };
mostCurrent._codelabel.setGravity(Common.Gravity.CENTER);
_analysispage.AddView((android.view.View)(mostCurrent._codelabel.getObject()),(int) (0),(int) (0),_fill_parent,Common.DipToCurrent((int) (50)));
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"lab");
mostCurrent._namelabel.setTextSize((float) (20));
mostCurrent._namelabel.setTextColor(Common.Colors.LightGray);
mostCurrent._namelabel.setGravity(Common.Gravity.CENTER);
_setlabelellipsize(mostCurrent._namelabel,"END");
_analysispage.AddView((android.view.View)(mostCurrent._namelabel.getObject()),(int) (0),Common.DipToCurrent((int) (50)),_fill_parent,Common.DipToCurrent((int) (26)));
mostCurrent._statusimage.Initialize(mostCurrent.activityBA,"lab");
mostCurrent._statusimage.setBitmap((android.graphics.Bitmap)(_checkbitmap.getObject()));
mostCurrent._statusimage.setGravity(Common.Gravity.FILL);
mostCurrent._statusimage.setVisible(Common.False);
// In landscape the status image sits at the top left corner, over the left end of the 50 dip code
// label.
_analysispage.AddView((android.view.View)(mostCurrent._statusimage.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (80)));
 };
{
// Gives all 12 buttons the numpad event and sets text and tag to the index. _numpad_click reads
// the tag to tell digits 0 to 9 from buttons 10 and 11.
final int step = 1;
final int limit = (int) (11);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._numpadbuttons[_i].Initialize(mostCurrent.activityBA,"numpad");
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
mostCurrent._numpadbuttons[_i].setTextSize((float) (24));
 }else {
mostCurrent._numpadbuttons[_i].setTextSize((float) (20));
 };
mostCurrent._numpadbuttons[_i].setText(_i);
mostCurrent._numpadbuttons[_i].setTag(_i);
 }
};
// Buttons 10 and 11 get their own captions. Analysis starts disabled because no code has been
// typed yet.
mostCurrent._numpadbuttons[(int) (10)].setText(mostCurrent._layoutbuilder.GetString("lReset"));
mostCurrent._numpadbuttons[(int) (10)].setTextSize((float) (16));
mostCurrent._numpadbuttons[(int) (11)].setText(mostCurrent._layoutbuilder.GetString("lAnalysis"));
mostCurrent._numpadbuttons[(int) (11)].setTextSize((float) (16));
mostCurrent._numpadbuttons[(int) (11)].setEnabled(Common.False);
// This is a 3 by 4 grid. Columns start at 0, 33 and 66 percent of the width, with widths 33, 33
// and 34 so each row spans 100%. Each row is a quarter of _pnumpad's height, so _pnumpad must
// already be added to _analysispage with its size.
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (1)].getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (2)].getObject()),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (3)].getObject()),Common.PerXToCurrent((float) (66),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (34),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (4)].getObject()),(int) (0),(int) (_pnumpad.getHeight()*(0.25)),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (5)].getObject()),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (6)].getObject()),Common.PerXToCurrent((float) (66),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)),Common.PerXToCurrent((float) (34),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (7)].getObject()),(int) (0),(int) (_pnumpad.getHeight()*(0.5)),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (8)].getObject()),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.5)),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (9)].getObject()),Common.PerXToCurrent((float) (66),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.5)),Common.PerXToCurrent((float) (34),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
// The bottom row holds reset, then 0, then analysis.
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (10)].getObject()),(int) (0),(int) (_pnumpad.getHeight()*(0.75)),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (0)].getObject()),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.75)),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
_pnumpad.AddView((android.view.View)(mostCurrent._numpadbuttons[(int) (11)].getObject()),Common.PerXToCurrent((float) (66),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.75)),Common.PerXToCurrent((float) (34),mostCurrent.activityBA),(int) (_pnumpad.getHeight()*(0.25)));
// The four entries are added in the order that _edittext1_textchanged expects for indexes 0 to 3:
// all codes, then Effect null, Effect '1' and Effect above '1'.
mostCurrent._categoryspinner.Initialize(mostCurrent.activityBA,"Spinner1");
mostCurrent._categoryspinner.setPrompt(mostCurrent._layoutbuilder.GetString("lCp"));
mostCurrent._categoryspinner.Add(mostCurrent._layoutbuilder.GetString("lAll"));
mostCurrent._categoryspinner.Add(mostCurrent._layoutbuilder.GetString("lCb"));
mostCurrent._categoryspinner.Add(mostCurrent._layoutbuilder.GetString("lCn"));
mostCurrent._categoryspinner.Add(mostCurrent._layoutbuilder.GetString("lCo"));
// Restores the filter chosen before, since _spinnerindex outlives the activity.
mostCurrent._categoryspinner.setSelectedIndex(_spinnerindex);
_searchpage.AddView((android.view.View)(mostCurrent._categoryspinner.getObject()),(int) (0),(int) (0),_fill_parent,Common.DipToCurrent((int) (50)));
// Its event name EditText1 routes every text change to _edittext1_textchanged.
mostCurrent._searchedittext.Initialize(mostCurrent.activityBA,"EditText1");
mostCurrent._searchedittext.setHint(mostCurrent._layoutbuilder.GetString("lSearchbn"));
mostCurrent._searchedittext.setForceDoneButton(Common.True);
mostCurrent._searchedittext.setSingleLine(Common.True);
_searchpage.AddView((android.view.View)(mostCurrent._searchedittext.getObject()),(int) (0),Common.DipToCurrent((int) (50)),_fill_parent,Common.DipToCurrent((int) (40)));
// Both lists use the event name psearch, so a tap in either goes to _psearch_itemclick.
mostCurrent._searchlist.Initialize(mostCurrent.activityBA,"psearch");
mostCurrent._searchlist.setScrollingBackgroundColor(Common.Colors.Transparent);
mostCurrent._searchlist.getTwoLinesAndBitmap().Label.setTextColor(Common.Colors.Black);
// The result list starts below the spinner and search box and takes the rest of the screen height
// minus 50 dip. Page 1 results always go to _searchlist.
_searchpage.AddView((android.view.View)(mostCurrent._searchlist.getObject()),(int) (0),(int) (mostCurrent._searchedittext.getHeight()+mostCurrent._categoryspinner.getHeight()),_fill_parent,(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._searchedittext.getHeight()-mostCurrent._categoryspinner.getHeight()-Common.DipToCurrent((int) (50))));
mostCurrent._historylist.Initialize(mostCurrent.activityBA,"psearch");
mostCurrent._historylist.setScrollingBackgroundColor(Common.Colors.Transparent);
mostCurrent._historylist.getTwoLinesAndBitmap().Label.setTextColor(Common.Colors.Black);
// Page 2 shows the history in _historylist.
_historypage.AddView((android.view.View)(mostCurrent._historylist.getObject()),(int) (0),(int) (0),_fill_parent,_fill_parent);
mostCurrent._pageradapter.Initialize(mostCurrent.activityBA);
// Pages are added in the order analysis, search, history, so positions 0 to 2 match _pageindex and
// the drawer identifiers 1 to 3.
mostCurrent._pageradapter.AddPage((android.view.View)(_analysispage.getObject()),BA.ObjectToString(Common.Null));
mostCurrent._pageradapter.AddPage((android.view.View)(_searchpage.getObject()),BA.ObjectToString(Common.Null));
mostCurrent._pageradapter.AddPage((android.view.View)(_historypage.getObject()),BA.ObjectToString(Common.Null));
mostCurrent._pager.Initialize(mostCurrent.activityBA,mostCurrent._pageradapter,"Pager");
// The pager takes _pcontent's size as measured now, after LoadLayout.
mostCurrent._pcontent.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),(int) (0),mostCurrent._pcontent.getWidth(),mostCurrent._pcontent.getHeight());
// Each event name here is lowercased and given _click by B4AMenuItemsClickListener, so DelHistory
// runs _delhistory_click.
mostCurrent._activity.AddMenuItem(mostCurrent._layoutbuilder.GetString("lHd"),"DelHistory");
mostCurrent._activity.AddMenuItem(mostCurrent._layoutbuilder.GetString("lHelp"),"Help");
mostCurrent._activity.AddMenuItem(mostCurrent._layoutbuilder.GetString("lShare"),"Share");
mostCurrent._activity.AddMenuItem(mostCurrent._layoutbuilder.GetString("lAbout"),"About");
mostCurrent._actionbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._actionbar.setTitle(mostCurrent._layoutbuilder.GetString("lAnalysis"));
mostCurrent._actionbar.setSubTitle(mostCurrent._layoutbuilder.GetString("lAnalysis1"));
mostCurrent._acactionbar.Initialize(mostCurrent.activityBA);
mostCurrent._appcompat.SetElevation(mostCurrent._actionbar.getObject(),Common.DipToCurrent((int) (8)));
_analysisicon = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_searchicon = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_historyicon = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_infoicon = new com.maximussoft.msmaterialdrawer.IconicDrawable();
// The icons are built with processBA from icon names and handed to the drawer items below.
_analysisicon.Initialize(processBA,"gmd_invert_colors");
_searchicon.Initialize(processBA,"gmd_search");
_historyicon.Initialize(processBA,"gmd_history");
_infoicon.Initialize(processBA,"gmd_settings_system_daydream");
_md = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
// The drawer's event prefix MD routes item taps to _md_itemclick, with identifiers 1, 2 and 3 for
// analysis, search and history.
_md.Initialize(mostCurrent.activityBA,"MD");
_md.AddPrimaryDrawerItem(mostCurrent._layoutbuilder.GetString("lAnalysis"),(android.graphics.drawable.Drawable)(_analysisicon.getDrawable()),(android.graphics.drawable.Drawable)(Common.Null),"",Common.True,(int) (1),"");
_md.AddPrimaryDrawerItem(mostCurrent._layoutbuilder.GetString("lSearch"),(android.graphics.drawable.Drawable)(_searchicon.getDrawable()),(android.graphics.drawable.Drawable)(Common.Null),"",Common.True,(int) (2),"");
_md.AddPrimaryDrawerItem(mostCurrent._layoutbuilder.GetString("lHistory"),(android.graphics.drawable.Drawable)(_historyicon.getDrawable()),(android.graphics.drawable.Drawable)(Common.Null),"",Common.True,(int) (3),"");
_md.AddDividerItem();
_md.withToolbar(mostCurrent._actionbar.getObject());
_md.withActionbarToggle(Common.True);
_md.withActionbarToggleAnimated(Common.True);
_md.withDisplayBelowToolbar(Common.True);
mostCurrent._drawer = _md.Build();
// Marks analysis as selected, matching the pager's first page and the action bar title set above.
mostCurrent._drawer.setSelectionByIdentifier((int) (1));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Returns to the page saved in _pageindex without animation, then reloads the history list
// straight from the history table.
mostCurrent._pager.GotoPage(_pageindex,Common.False);
_pager_pagecreated((int) (2),Common.Null);
return "";
}
public static String  _delhistory_click() throws Exception{
// The DELETE runs in a transaction. After a failure TransactionSuccessful is skipped, so
// EndTransaction ends it without committing, and the error is shown as a toast and logged.
_database.BeginTransaction();
try {
final String _sql = "DELETE FROM history";
_database.ExecNonQuery(_sql);
_database.TransactionSuccessful();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(Common.LastException(mostCurrent.activityBA).getMessage(),Common.True);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
_database.EndTransaction();
// Reloads the history page so it shows the table's new state.
_pager_pagecreated((int) (2),Common.Null);
return "";
}
/**
 * Expects the code to exist in data, since row 0 is read without checking the row count. The
 * columns come back as Name, Description, Effect at indexes 0, 1 and 2. The selected code is taken
 * from the code label, not from the argument.
 */
public static String  _showdetails(String _code) throws Exception{
List _rows = null;
String[] _details = null;
_rows = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,_database,"SELECT Name, Description, Effect FROM data WHERE code = ?",new String[]{_code},(int) (0));
_details = (String[])(_rows.Get((int) (0)));
mostCurrent._namelabel.setText(_details[(int) (0)]);
_selectedcode = mostCurrent._codelabel.getText().substring((int) (2));
_selecteddescription = _details[(int) (1)];
_selectedname = _details[(int) (0)];
 // the Effect column picks the status icon
if (_details[(int) (2)]== null) { 
mostCurrent._statusimage.setBitmap((android.graphics.Bitmap)(_checkbitmap.getObject()));
 };
if (_details[(int) (2)]!= null && (_details[(int) (2)]).equals("1")) { 
mostCurrent._statusimage.setBitmap((android.graphics.Bitmap)(_errorbitmap.getObject()));
 };
if (_details[(int) (2)]!= null && Double.parseDouble(_details[(int) (2)])>1) { 
mostCurrent._statusimage.setBitmap((android.graphics.Bitmap)(_cancelbitmap.getObject()));
 };
mostCurrent._statusimage.setVisible(Common.True);
return "";
}
/**
 * The typed text is lowercased and wrapped in percent signs, so typing "Acid" searches with
 * "%acid%". Results replace the contents of _searchlist. A spinner index outside 0 to 3 leaves the
 * list as it is.
 */
public static String  _edittext1_textchanged(String _oldtext,String _newtext) throws Exception{
switch (_spinnerindex) {
case 0: {
mostCurrent._dbutils._populatelistview(mostCurrent.activityBA,_database,"SELECT Code, Name, Effect FROM data WHERE Name LIKE ?",new String[]{"%"+_newtext.toLowerCase()+"%"},(int) (0),mostCurrent._searchlist);
 break; }
case 1: {
mostCurrent._dbutils._populatelistview(mostCurrent.activityBA,_database,"SELECT Code, Name, Effect FROM data WHERE Name LIKE ? AND Effect IS NULL",new String[]{"%"+_newtext.toLowerCase()+"%"},(int) (0),mostCurrent._searchlist);
 break; }
case 2: {
mostCurrent._dbutils._populatelistview(mostCurrent.activityBA,_database,"SELECT Code, Name, Effect FROM data WHERE Name LIKE ? AND Effect = '1'",new String[]{"%"+_newtext.toLowerCase()+"%"},(int) (0),mostCurrent._searchlist);
 break; }
case 3: {
// Effect is compared with the text '1' here, not with a number.
mostCurrent._dbutils._populatelistview(mostCurrent.activityBA,_database,"SELECT Code, Name, Effect FROM data WHERE Name LIKE ? AND Effect > '1'",new String[]{"%"+_newtext.toLowerCase()+"%"},(int) (0),mostCurrent._searchlist);
 break; }
default:
 break;
}
;
return "";
}
/**
 * Runs for each new instance, through initializeGlobals and before activity_create, and creates
 * the view wrappers that _activity_create then initializes. It also sets _databasepath back to an
 * empty string, and only a firstTime create assigns it again.
 */
public static String  _globals() throws Exception{
mostCurrent._pageradapter = new de.amberhome.viewpager.PageContainerAdapter();
mostCurrent._pager = new de.amberhome.viewpager.ViewPagerWrapper();
// Creates the 12 button wrappers, one per numpad index.
mostCurrent._numpadbuttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (12)];
{
int length = mostCurrent._numpadbuttons.length;
for (int i = 0;i < length;i++) {
mostCurrent._numpadbuttons[i] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._codelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._namelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._statusimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_databasepath = "";
mostCurrent._searchlist = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._historylist = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._categoryspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._searchedittext = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._layoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._appcompat = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._acactionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._drawer = new com.maximussoft.msmaterialdrawer.MSMaterialDrawer();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._pcontent = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _help_click() throws Exception{
Common.Msgbox(mostCurrent._layoutbuilder.GetString("lHelp1"),mostCurrent._layoutbuilder.GetString("lHelp"),mostCurrent.activityBA);
return "";
}
/**
 * Each drawer target sets the title and subtitle, stores the page index for _activity_resume and
 * switches the pager without animation.
 */
public static String  _history_click() throws Exception{
mostCurrent._actionbar.setTitle(mostCurrent._layoutbuilder.GetString("lHistory"));
mostCurrent._actionbar.setSubTitle(mostCurrent._layoutbuilder.GetString("lHistory1"));
_pageindex = (int) (2);
mostCurrent._pager.GotoPage(_pageindex,Common.False);
return "";
}
public static String  _home_click() throws Exception{
mostCurrent._actionbar.setTitle(mostCurrent._layoutbuilder.GetString("lAnalysis"));
mostCurrent._actionbar.setSubTitle(mostCurrent._layoutbuilder.GetString("lAnalysis1"));
_pageindex = (int) (0);
mostCurrent._pager.GotoPage(_pageindex,Common.False);
return "";
}
public static String  _lab_click() throws Exception{
// Opens the description only when button 11 is enabled, which is the state that marks an exact
// code match.
if (mostCurrent._numpadbuttons[(int) (11)].getEnabled()==Common.True) { 
Common.StartActivity(mostCurrent.activityBA,mostCurrent._description.getObject());
 };
return "";
}
public static String  _md_itemclick(int _position,int _identifier) throws Exception{
// Identifiers 1 to 3 map to the three pages; any other identifier is ignored.
switch (_identifier) {
case (int) (1): {
_home_click();
 break; }
case (int) (2): {
_search_click();
 break; }
case (int) (3): {
_history_click();
 break; }
}
;
return "";
}
public static String  _menu_shortclick() throws Exception{
// Opens the options menu, which onCreateOptionsMenu fills from the four items added in
// _activity_create.
mostCurrent._activity.OpenMenu();
return "";
}
/**
 * Handles every numpad button. It updates the typed code, reads all codes with that prefix, shows
 * details for an exact match, then enables only the digit buttons that can come next. Codes that
 * go on with a letter are offered in a list instead.
 */
public static String  _numpad_click() throws Exception{
ButtonWrapper _btn = null;
List _rows = null;
int _codeindex = 0;
List _lettercodes = null;
String[] _row = null;
int _selected = 0;
String _pattern = "";
int _i = 0;
int _k = 0;
_btn = new ButtonWrapper();
// Sender is the button that raised the numpad event, so its tag tells which key was pressed.
_btn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
 // digits append to the code, the reset button (tag 10) clears it
if (BA.ObjectToNumber(_btn.getTag())>=0 && BA.ObjectToNumber(_btn.getTag())<10) { 
mostCurrent._codelabel.setText(mostCurrent._codelabel.getText()+BA.ObjectToString(_btn.getTag()));};
if (_btn.getTag()!= null && (_btn.getTag()).equals(10)) { 
mostCurrent._codelabel.setText("E ");};
// With only "E " in the label the pattern is "%", which matches every code.
_pattern = mostCurrent._codelabel.getText().substring((int) (2))+"%";
_rows = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,_database,"SELECT Code FROM data WHERE code LIKE ?",new String[]{_pattern},(int) (0));
 // index of the code that matches the typed text exactly, -1 if none
_codeindex = -1;
{
final int limit = (int) (_rows.getSize()-1);
for (_k = 0;_k <= limit ;_k++ ) {
// If several rows equal the typed text, the index of the last one is kept.
_codeindex = (((String[])_rows.Get(_k))[(int) (0)]).equals(mostCurrent._codelabel.getText().substring((int) (2))) ? _k : _codeindex;
 }
};
// An exact match enables analysis and shows details. Otherwise analysis is disabled and the name
// and status icon are cleared.
if (_codeindex>-1) { 
_rows.RemoveAt(_codeindex);
mostCurrent._numpadbuttons[(int) (11)].setEnabled(Common.True);
_showdetails(mostCurrent._codelabel.getText().substring((int) (2)));
 }else {
mostCurrent._numpadbuttons[(int) (11)].setEnabled(Common.False);
mostCurrent._namelabel.setText("");
mostCurrent._statusimage.setVisible(Common.False);
 };
// Tag 11 can only arrive while analysis is enabled, and it opens the description for the code just
// confirmed.
if (_codeindex>-1 && _btn.getTag()!= null && (_btn.getTag()).equals(11)) { 
Common.StartActivity(mostCurrent.activityBA,mostCurrent._description.getObject());
 };
{
// All digit buttons are turned off first, so that only digits found as a next character below end
// up enabled.
final int limit = (int) (9);
for (_i = 0;_i <= limit ;_i++ ) {
mostCurrent._numpadbuttons[_i].setEnabled(Common.False);
 }
};
_lettercodes = new List();
_lettercodes.Initialize();
 // enable only the digits that can follow the typed prefix; codes with a letter next are offered in a list
{
final int limit = (int) (_rows.getSize()-1);
for (_k = 0;_k <= limit ;_k++ ) {
_row = (String[])(_rows.Get(_k));
// _pattern is the typed code plus "%", so this keeps only codes with at least one character after
// the prefix, and charAt below stays in range.
if (_row[(int) (0)].length()>=_pattern.length()) { 
// switchObjectToInt returns the position of the first argument equal to True. Cases 0 to 9 mean
// the next character is that digit and its button is still off. Case 10 means a character code
// above 64, so 'A' or later. The next character is at _pattern.length()-1 because _pattern ends in "%":
// typing "10" gives "10%", so charAt(2) of "102" is '2'. A digit whose button is already on
// matches nothing and falls to default.
switch (BA.switchObjectToInt(Common.True,Common.Not(mostCurrent._numpadbuttons[(int) (0)].getEnabled()) && (_row[(int) (0)]).charAt(_pattern.length()-1)==BA.ObjectToChar("0"),Common.Not(mostCurrent._numpadbuttons[(int) (1)].getEnabled()) && (_row[(int) (0)]).charAt(_pattern.length()-1)==BA.ObjectToChar("1"),Common.Not(mostCurrent._numpadbuttons[(int) (2)].getEnabled()) && (_row[(int) (0)]).charAt(_pattern.length()-1)==BA.ObjectToChar("2"),Common.Not(mostCurrent._numpadbuttons[(int) (3)].getEnabled()) && (_row[(int) (0)]).charAt(_pattern.length()-1)==BA.ObjectToChar("3"),Common.Not(mostCurrent._numpadbuttons[(int) (4)].getEnabled()) && (_row[(int) (0)]).charAt(_pattern.length()-1)==BA.ObjectToChar("4"),Common.Not(mostCurrent._numpadbuttons[(int) (5)].getEnabled()) && (_row[(int) (0)]).charAt(_pattern.length()-1)==BA.ObjectToChar("5"),Common.Not(mostCurrent._numpadbuttons[(int) (6)].getEnabled()) && (_row[(int) (0)]).charAt(_pattern.length()-1)==BA.ObjectToChar("6"),Common.Not(mostCurrent._numpadbuttons[(int) (7)].getEnabled()) && (_row[(int) (0)]).charAt(_pattern.length()-1)==BA.ObjectToChar("7"),Common.Not(mostCurrent._numpadbuttons[(int) (8)].getEnabled()) && (_row[(int) (0)]).charAt(_pattern.length()-1)==BA.ObjectToChar("8"),Common.Not(mostCurrent._numpadbuttons[(int) (9)].getEnabled()) && (_row[(int) (0)]).charAt(_pattern.length()-1)==BA.ObjectToChar("9"),Common.Asc((_row[(int) (0)]).charAt(_pattern.length()-1))>64)) {
case 0: {
mostCurrent._numpadbuttons[(int) (0)].setEnabled(Common.True);
 break; }
case 1: {
mostCurrent._numpadbuttons[(int) (1)].setEnabled(Common.True);
 break; }
case 2: {
mostCurrent._numpadbuttons[(int) (2)].setEnabled(Common.True);
 break; }
case 3: {
mostCurrent._numpadbuttons[(int) (3)].setEnabled(Common.True);
 break; }
case 4: {
mostCurrent._numpadbuttons[(int) (4)].setEnabled(Common.True);
 break; }
case 5: {
mostCurrent._numpadbuttons[(int) (5)].setEnabled(Common.True);
 break; }
case 6: {
mostCurrent._numpadbuttons[(int) (6)].setEnabled(Common.True);
 break; }
case 7: {
mostCurrent._numpadbuttons[(int) (7)].setEnabled(Common.True);
 break; }
case 8: {
mostCurrent._numpadbuttons[(int) (8)].setEnabled(Common.True);
 break; }
case 9: {
mostCurrent._numpadbuttons[(int) (9)].setEnabled(Common.True);
 break; }
case 10: {
// Stored with the "E " prefix so a chosen entry can go straight into the code label.
_lettercodes.Add("E "+_row[(int) (0)]);
 break; }
default:
 break;
}
;
 };
 }
};
// Shows a modal list of letter-continued codes. Only a non-negative index, meaning an entry was
// picked, replaces the label and shows its details.
if (_lettercodes.getSize()>0) { 
_selected = Common.InputList(_lettercodes,"",(int) (-1),mostCurrent.activityBA);
if (_selected>-1) { 
mostCurrent._codelabel.setText(_lettercodes.Get(_selected));
mostCurrent._numpadbuttons[(int) (11)].setEnabled(Common.True);
_showdetails(mostCurrent._codelabel.getText().substring((int) (2)));
 };
 };
return "";
}
public static String  _pager_pagechanged(int _position) throws Exception{
// A swipe keeps the drawer selection (position plus one) and the title in step with the page, and
// stores the new index.
switch (_position) {
case (int) (0): {
mostCurrent._drawer.setSelectionByIdentifier((int) (1));
_home_click();
 break; }
case (int) (1): {
mostCurrent._drawer.setSelectionByIdentifier((int) (2));
_search_click();
 break; }
case (int) (2): {
mostCurrent._drawer.setSelectionByIdentifier((int) (3));
_history_click();
 break; }
}
;
return "";
}
/**
 * Besides page creation, it is called directly with a null instance to refresh pages. Position 1
 * reruns the search with the current text, position 2 reloads history, and other positions do
 * nothing.
 */
public static String  _pager_pagecreated(int _position,Object _instance) throws Exception{
if (_position==1) { 
_edittext1_textchanged(mostCurrent._searchedittext.getText(),mostCurrent._searchedittext.getText());
 };
if (_position==2) { 
// Joins history with data on Code and lists the newest entries first by rowid. History codes that
// are not in data do not appear.
mostCurrent._dbutils._populatelistview(mostCurrent.activityBA,_database,"SELECT history.Code, data.Name, data.Effect FROM history, data WHERE history.Code = data.Code ORDER BY history.rowid DESC",(String[])(Common.Null),(int) (0),mostCurrent._historylist);
 };
return "";
}
public static String  _pager_pagedestroyed(int _position,Object _instance) throws Exception{
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. It creates the database object and
 * bitmap wrappers that _activity_create fills on firstTime.
 */
public static String  _process_globals() throws Exception{
_fill_parent = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
_pageindex = (int) (0);
_database = new anywheresoftware.b4a.sql.SQL();
_selectedcode = "";
_selecteddescription = "";
_selectedname = "";
_checkbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_errorbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cancelbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_spinnerindex = (int) (0);
return "";
}
/**
 * The value is the row array the list item was filled with, and its first element is the code.
 * Name and description are read again from data before the description activity opens, and the
 * code label is left unchanged.
 */
public static String  _psearch_itemclick(int _position,Object _value) throws Exception{
List _rows = null;
String[] _row = null;
String[] _details = null;
_row = (String[])(_value);
_rows = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,_database,"SELECT Name, Description FROM data WHERE code = ?",new String[]{_row[(int) (0)]},(int) (0));
_details = (String[])(_rows.Get((int) (0)));
_selecteddescription = _details[(int) (1)];
_selectedname = _details[(int) (0)];
_selectedcode = _row[(int) (0)];
Common.StartActivity(mostCurrent.activityBA,mostCurrent._description.getObject());
return "";
}
public static String  _search_click() throws Exception{
mostCurrent._actionbar.setTitle(mostCurrent._layoutbuilder.GetString("lSearch"));
mostCurrent._actionbar.setSubTitle(mostCurrent._layoutbuilder.GetString("lSearch1"));
_pageindex = (int) (1);
mostCurrent._pager.GotoPage(_pageindex,Common.False);
return "";
}
/**
 * Uses reflection to make the label one line and to set its ellipsize mode. The style string is
 * passed as the TruncateAt type, so it names a constant of that enum, such as END.
 */
public static String  _setlabelellipsize(anywheresoftware.b4a.objects.LabelWrapper _label,String _style) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = _label.getObject();
_rf.RunMethod2("setSingleLine",BA.ObjectToString(Common.True),"java.lang.boolean");
_rf.RunMethod2("setEllipsize",_style,"android.text.TextUtils$TruncateAt");
return "";
}
/**
 * Sends a plain text share through a system chooser titled Choose.
 */
public static String  _share_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("text/*");
_intent.PutExtra("android.intent.extra.TEXT","E-number https://play.google.com/store/apps/details?id=lanrirel.ecode.pro");
_intent.WrapAsIntentChooser("Choose");
Common.StartActivity(mostCurrent.activityBA,_intent.getObject());
return "";
}
/**
 * Saves the chosen category first, because the search rerun reads _spinnerindex to pick its query.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
_spinnerindex = _position;
_pager_pagecreated((int) (1),Common.Null);
return "";
}
public static String  _update_click() throws Exception{
// Closes the database before deleting its file from _databasepath, then exits the application.
_database.Close();
File.Delete(_databasepath,"data.db");
Common.ExitApplication();
return "";
}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
	    super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
		// _activity is null until afterFirstLayout has run, so a pause before then raises no
		// event.
		if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is true only when the activity is finishing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is merely paused is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference on any instance's destroy, including one other than the instance it
		// holds.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);  
	}
	
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During the first create activityBA is still null; afterFirstLayout raises
        // activity_resume itself in that case.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null); 
	}
    /**
     * Raises activity_resume later on the handler. The weak reference lets the message skip the
     * event if another instance has become current or this one has paused.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		    
		}
    }
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Lets processBA deliver results of activities it started, then runs the hook with the
		// codes only.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * True while either this screen or the description screen has a current instance.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (description.mostCurrent != null);
        return vis;}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to build fresh view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Items collected here become menu entries in onCreateOptionsMenu; the list is created on the
 * first add.
 */
public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased, so DelHistory becomes delhistory, and the listener
			// raises delhistory_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick instead of the default handling.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click with the item title as sender, and reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so other code can pass it to StartActivity, as is done here with
     * description.getObject.
     */
    public static Class<?> getObject() {
		return main.class;
	}
/**
 * Raises activity_keypress and treats a null or true result as handled. A false result for Back
 * finishes the activity; other keys fall back to the default handling.
 */
private class HandleKeyDelayed implements Runnable{
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
/**
 * Reposts itself every 5 ms until the layout has a nonzero width. It then fixes the layout params
 * to the measured size and calls afterFirstLayout once. It stops if no instance is current.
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
/**
 * Runs once the layout has a size. It builds the activity BA, sets up globals and raises
 * activity_create with isFirst. If this instance is still current afterwards, it marks the process
 * resumed, raises activity_resume and rebuilds the options menu.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "lanrirel.ecode.pro", "lanrirel.ecode.pro.main");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // Restarts view id numbering for the views this instance will create.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lanrirel.ecode.pro.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the per-instance globals, which run before activity_create,
        // since _activity_create uses both.
        initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared only after the first activity_create call, so that call receives firstTime true.
	isFirst = false;
	// An instance replaced while activity_create ran skips the resume steps.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (main) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		try {
			// Rebuilds the options menu so the items added during activity_create appear.
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}

}
