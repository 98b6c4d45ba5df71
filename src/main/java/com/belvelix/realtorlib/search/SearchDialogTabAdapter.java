/*
 * Pager adapter that shows one page per SearchDialogTabType constant, in declaration order, with
 * each constant's label string as the page title.
 */
package com.belvelix.realtorlib.search;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvelix.realtorlib.view.Tab;

class SearchDialogTabAdapter extends PagerAdapter
{
	private SearchDialog searchDialog;
	private Tab.Handler tabHandler;

	public SearchDialogTabAdapter(final SearchDialog searchDialog, final Tab.Handler tabHandler)
	{
		this.searchDialog = searchDialog;
		this.tabHandler = tabHandler;
	}

	@Override
	public int getCount()
	{
		return SearchDialogTabType.values().length;
	}

	@Override
	public CharSequence getPageTitle(final int position)
	{
		int labelId = SearchDialogTabType.values()[position].labelId;
		return searchDialog.getContext().getString(labelId);
	}

	/**
	 * Makes a tab with the type's maker, registers it with the handler under its position,
	 * inflates the type's layout, and binds the two with onCreate. It then adds the view at index
	 * 0 and returns the view itself, which isViewFromObject matches against.
	 */
	@Override
	public Object instantiateItem(final View collection /* really a ViewPager */,
			final int position)
	{
		SearchDialogTabType tabType = SearchDialogTabType.values()[position];
		// The cast requires every maker to return a SearchDialogTab subclass.
		SearchDialogTab tab = (SearchDialogTab) tabType.tabMaker.make();
                tabHandler.putTab(position,tab);
		View view = View.inflate(searchDialog.getContext(), tabType.layoutId, null);
		tab.onCreate(searchDialog, view);
		if(collection != null)
			( (ViewPager) collection).addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(final View collection, final int position, final Object object)
	{
		( (ViewPager) collection).removeView( (View) object);
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object)
	{
		return view.equals(object);
	};
}
