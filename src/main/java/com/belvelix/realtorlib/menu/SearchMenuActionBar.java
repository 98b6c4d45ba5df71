/*
 * Adds a search button to the menu action bar. A tap calls onActionBarSearch only when the context
 * is an Activity that also implements Search.DialogLauncher; in any other context the tap does
 * nothing.
 */
package com.belvelix.realtorlib.menu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.markupartist.android.widget.ActionBar;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.search.Search;
import com.belvelix.realtorlib.view.RealtorImageButtonAction;

public class SearchMenuActionBar extends MenuActionBar {
	
	public SearchMenuActionBar(final Context context, AttributeSet attrs) {
		super(context, attrs);
		
		ActionBar.Action searchAction = new RealtorImageButtonAction(
		                R.drawable.ic_header_search, R.id.actionbar_action_search) {
			@Override
			public void performAction(final View view) {
				if (context instanceof Activity && context instanceof Search.DialogLauncher) {
					((Search.DialogLauncher) context).onActionBarSearch();
				}
			}
		};
		 
		addAction(searchAction);
	}
}
