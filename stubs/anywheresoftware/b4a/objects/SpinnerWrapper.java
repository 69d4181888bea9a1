// Stand-in for the B4A runtime's SpinnerWrapper: a list of texts whose selection raises ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> items;
	/** Only a change that the person makes raises ItemClick: not setSelectedIndex, nor the first layout. */
	private int selected;

	public void Initialize(BA ba, String eventName) {
		init(ba, eventName, new Spinner(ba.context));
		items = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item);
		items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(items);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == selected)
					return;
				selected = position;
				SpinnerWrapper.this.ba.raiseEvent(getObject(), SpinnerWrapper.this.eventName + "_itemclick", position, items.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void setPrompt(String prompt) {
		getObject().setPrompt(prompt);
	}

	public void Add(String item) {
		items.add(item);
	}

	public void setSelectedIndex(int index) {
		selected = index;
		getObject().setSelection(index);
	}
}
