/*
 * Static SQLite helpers: copy the bundled database from the assets into internal storage, read its
 * version, replace the copy, and read query results into rows that fill a list view. Every method
 * works on an SQL object the caller has already opened. _populatelistview reads its rows through
 * _executememorytable, so the column order of the query decides what each row holds.
 */
package lanrirel.ecode.pro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Returns the internal directory whether or not a copy was made, so the caller can open the file
 * there on every start.
 */
public static String  _unzipdatabase(BA _ba,String _filename) throws Exception{
// The bundled database is copied out of the assets on the first run only, so later runs keep the
// history written to the copy.
if (File.Exists(File.getDirInternal(),_filename)==Common.False) { 
File.Copy(File.getDirAssets(),_filename,File.getDirInternal(),_filename);
 };
return File.getDirInternal();
}
public static int  _getdatabaseversion(BA _ba,SQL _sql) throws Exception{
// The version is kept in SQLite's user_version.
return (int) (BA.ObjectToNumber(_sql.ExecQuerySingleResult("PRAGMA user_version")));
}
public static String  _deletedatabase2(BA _ba,String _filename) throws Exception{
// The copy is replaced by a fresh one from the assets at the same path, which the caller opens again.
File.Delete(File.getDirInternal(),_filename);
File.Copy(File.getDirAssets(),_filename,File.getDirInternal(),_filename);
return "";
}
/**
 * Runs the query with its ? placeholders bound from _stringargs. Reads up to _limit rows into a
 * List of String[], one String[] per row with one entry per column. Closes the cursor before
 * returning.
 */
public static List  _executememorytable(BA _ba,SQL _sql,String _query,String[] _stringargs,int _limit) throws Exception{
SQL.CursorWrapper _cur = null;
List _table = null;
String[] _values = null;
int _row = 0;
int _col = 0;
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_sql.ExecQuery2(_query,_stringargs)));
_table = new List();
_table.Initialize();
// A limit of 0 reads every row.
if (_limit<=0 || _limit>_cur.getRowCount()) { 
// A limit above the row count is cut to the row count, so setPosition never goes past the last
// row; for example, 50 with 12 rows becomes 12. A negative limit reads every row, like 0.
_limit = _cur.getRowCount();
 };
// With no rows the limit becomes 0, the loop does not run and an empty list is returned.
for (_row = 0;_row <= _limit-1 ;_row++ ) {
_cur.setPosition(_row);
// Each row is a String[] of its columns; SQL NULL stays null.
_values = new String[_cur.getColumnCount()];
for (_col = 0;_col <= _cur.getColumnCount()-1 ;_col++ ) {
_values[_col] = _cur.GetString2(_col);
 }
_table.Add(_values);
 }
// The rows were read as strings into their own arrays, so the list still holds them after the
// cursor is closed.
_cur.Close();
return _table;
}
/**
 * Clears the list view, then adds one two-line item per row: "E " plus the code above, the name
 * below, and a status icon.
 */
public static String  _populatelistview(BA _ba,SQL _sql,String _query,String[] _stringargs,int _limit,ListViewWrapper _listview) throws Exception{
List _table = null;
String[] _values = null;
android.graphics.Bitmap _icon = null;
int _i = 0;
_table = _executememorytable(_ba,_sql,_query,_stringargs,_limit);
_listview.Clear();
for (_i = 0;_i <= _table.getSize()-1 ;_i++ ) {
// The query's columns are Code, Name and Effect; the row's value is the whole String[].
_values = (String[])(_table.Get(_i));
// Effect picks the status icon as main._showdetails picks it.
_icon = null;
// The three checks run in turn and a later one overrides. A null Effect gives the check icon, and
// "1" gives the error icon because 1 > 1 is false. "2" gives the cancel icon. "0" or any other
// value up to 1 leaves the icon null. A value that is not a number makes parseDouble throw
// NumberFormatException.
if (_values[(int) (2)]== null) { 
_icon = (android.graphics.Bitmap)(main._checkbitmap.getObject());
 };
if (_values[(int) (2)]!= null && (_values[(int) (2)]).equals("1")) { 
_icon = (android.graphics.Bitmap)(main._errorbitmap.getObject());
 };
if (_values[(int) (2)]!= null && Double.parseDouble(_values[(int) (2)])>1) { 
_icon = (android.graphics.Bitmap)(main._cancelbitmap.getObject());
 };
// The whole String[] is stored as the item's value, so a click handler or test can read the code
// from index 0.
_listview.AddTwoLinesAndBitmap2("E "+_values[(int) (0)],_values[(int) (1)],_icon,_values);
 }
return "";
}
}
