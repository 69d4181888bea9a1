// Stand-in for the B4A runtime's ListViewWrapper: rows of two lines and a bitmap, each with a value that ItemClick hands back.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	/** The look of the rows: Label is the first line. */
	public static class TwoLinesAndBitmapLayout {
		/**
		 * B4A's layout also has SecondLabel, ImageView and ItemHeight; here only Label exists, and
		 * only its text colour reaches the rows.
		 */
		public final LabelWrapper Label = new LabelWrapper();
	}

	private final TwoLinesAndBitmapLayout twoLines = new TwoLinesAndBitmapLayout();
	private final Rows rows = new Rows();

	public void Initialize(BA ba, String eventName) {
		init(ba, eventName, new ListView(ba.context));
		twoLines.Label.setObject(new TextView(ba.context));
		getObject().setAdapter(rows);
		getObject().setOnItemClickListener((parent, view, position, id) ->
				this.ba.raiseEvent(getObject(), this.eventName + "_itemclick", position, rows.getItem(position)));
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLines;
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void Clear() {
		rows.items.clear();
		rows.notifyDataSetChanged();
	}

	public void AddTwoLinesAndBitmap2(String text1, String text2, Bitmap bitmap, Object returnValue) {
		rows.items.add(new Object[] {text1, text2, bitmap, returnValue});
		rows.notifyDataSetChanged();
	}

	private class Rows extends BaseAdapter {
		final ArrayList<Object[]> items = new ArrayList<Object[]>();

		public int getCount() {
			return items.size();
		}

		/** The row's value. */
		public Object getItem(int position) {
			return items.get(position)[3];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] row = items.get(position);
			int size = Common.DipToCurrent(48);
			LinearLayout line = new LinearLayout(parent.getContext());
			ImageView image = new ImageView(parent.getContext());
			image.setImageBitmap((Bitmap) row[2]);
			line.addView(image, new LinearLayout.LayoutParams(size, size));
			LinearLayout texts = new LinearLayout(parent.getContext());
			texts.setOrientation(LinearLayout.VERTICAL);
			TextView first = new TextView(parent.getContext());
			first.setText((String) row[0]);
			first.setTextColor(twoLines.Label.getObject().getTextColors());
			first.setTextSize(18);
			TextView second = new TextView(parent.getContext());
			second.setText((String) row[1]);
			texts.addView(first);
			texts.addView(second);
			line.addView(texts);
			return line;
		}
	}
}
