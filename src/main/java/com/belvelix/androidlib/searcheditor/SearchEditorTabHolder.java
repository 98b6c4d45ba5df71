/*
 * Creates the four search editor tab fragments (buy, rent, sold, id) once and hands them the same
 * callback, so every tab reports to one editor. Callers turn a Tab value into its fragment with
 * fragmentFor and into its label with getLabel.
 */
package com.belvelix.androidlib.searcheditor;

import android.content.Context;

import com.belvelix.androidlib.searcheditor.fragment.AbstractSearchEditorTabFragment;
import com.belvelix.androidlib.searcheditor.fragment.BuySelectorSearchEditorTabFragment;
import com.belvelix.androidlib.searcheditor.fragment.IdSearchEditorTabFragment;
import com.belvelix.androidlib.searcheditor.fragment.RentSelectorSearchEditorTabFragment;
import com.belvelix.androidlib.searcheditor.fragment.SoldSelectorSearchEditorTabFragment;
import com.obdato.android.lib.R;

/**
 * Holds search editor tabs
 */
public class SearchEditorTabHolder
{
	/**
	 * Each constant stores a string resource id, which getLabel turns into text for the given
	 * Context.
	 */
	public enum Tab
	{
		BUY(R.string.search_editor_tab_buy),
		RENT(R.string.search_editor_tab_rent),
		SOLD(R.string.search_editor_tab_sold),
		ID(R.string.search_editor_tab_mls_id);

		private int labelRes;

		Tab(int labelRes)
		{
			this.labelRes = labelRes;
		}

		String getLabel(Context context)
		{
			return context.getString(labelRes);
		}
	}

	private final BuySelectorSearchEditorTabFragment buyTab;
	private final IdSearchEditorTabFragment idTab;
	private final SoldSelectorSearchEditorTabFragment soldTab;
	private final RentSelectorSearchEditorTabFragment rentTab;

	/**
	 * Fragments are built here and kept for the holder's lifetime, so fragmentFor returns the same
	 * instance on every call for a tab.
	 */
	public SearchEditorTabHolder(AbstractSearchEditorTabFragment.ISearchEditorTabCallback callback)
	{
		// Instantiate all fragments
		buyTab = new BuySelectorSearchEditorTabFragment();
		idTab = new IdSearchEditorTabFragment();
		soldTab = new SoldSelectorSearchEditorTabFragment();
		rentTab = new RentSelectorSearchEditorTabFragment();

		// Assign the callback to all tabs
		for (SearchEditorTabHolder.Tab tab : SearchEditorTabHolder.Tab.values())
		{
			// The switch in fragmentFor has a case for each of the four Tab constants, so this
			// loop reaches every fragment.
			fragmentFor(tab).setCallback(callback);
		}
	}

	/**
	 * Returns the fragment stored for the tab; the null start value is only returned if the switch
	 * matches no case.
	 */
	AbstractSearchEditorTabFragment fragmentFor(SearchEditorTabHolder.Tab tab)
	{
		AbstractSearchEditorTabFragment fragment = null;

		switch (tab)
		{
			case BUY:
				fragment = buyTab;
				break;

			case ID:
				fragment = idTab;
				break;

			case SOLD:
				fragment = soldTab;
				break;

			case RENT:
				fragment = rentTab;
				break;
		}

		return fragment;
	}
}
