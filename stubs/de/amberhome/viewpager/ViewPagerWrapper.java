// Stand-in for the B4A ViewPager library's ViewPager: support-v4's ViewPager, raising PageChanged(position).
package de.amberhome.viewpager;

import android.support.v4.view.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ViewPagerWrapper extends ViewWrapper<ViewPager> {
	public void Initialize(BA ba, PageContainerAdapter adapter, String eventName) {
		init(ba, eventName, new ViewPager(ba.context));
		adapter.eventName = this.eventName;
		getObject().setAdapter(adapter);
		getObject().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				ViewPagerWrapper.this.ba.raiseEvent(getObject(), ViewPagerWrapper.this.eventName + "_pagechanged", position);
			}
		});
	}

	public void GotoPage(int page, boolean smoothScroll) {
		getObject().setCurrentItem(page, smoothScroll);
	}
}
