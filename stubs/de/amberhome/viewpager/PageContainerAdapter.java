// Stand-in for the B4A ViewPager library's PageContainer: the pages of a ViewPager, raising PageCreated and PageDestroyed.
package de.amberhome.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class PageContainerAdapter extends PagerAdapter {
	private final ArrayList<View> pages = new ArrayList<View>();
	private final ArrayList<String> titles = new ArrayList<String>();
	BA ba;
	String eventName;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	public void AddPage(View page, String title) {
		pages.add(page);
		titles.add(title);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object page) {
		return view == page;
	}

	@Override
	public Object instantiateItem(ViewGroup pager, int position) {
		View page = pages.get(position);
		pager.addView(page);
		ba.raiseEvent(pager, eventName + "_pagecreated", position, page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup pager, int position, Object page) {
		pager.removeView((View) page);
		ba.raiseEvent(pager, eventName + "_pagedestroyed", position, page);
	}
}
