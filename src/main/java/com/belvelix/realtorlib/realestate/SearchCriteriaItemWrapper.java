/*
 * Shared behaviour for a saved-search or recent-search row wrapping one `FormSearchCriteria`: text
 * from its formatted description, an icon chosen by saved state, a click that opens search
 * results, and a quick-action delete. The `recentSearch` flag selects the store, intent, title,
 * icon and toast used at each step.
 */
package com.belvelix.realtorlib.realestate;

import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.listing.SectionArrayAdapter;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.QuickAction;

class SearchCriteriaItemWrapper implements SectionArrayAdapter.QuickActionable {

	MyRealEstateArrayAdapter arrayAdapter;
	protected FormSearchCriteria content;
	boolean recentSearch;

	SearchCriteriaItemWrapper(MyRealEstateArrayAdapter arrayAdapter, FormSearchCriteria content, boolean recentSearch) {
		this.arrayAdapter = arrayAdapter;
		this.content = content;
		this.recentSearch = recentSearch;
	}

	public String getText() {
		return content.getFormattedDescription();
	}

	public int getImageResource() {
		// A recent search that has also been saved shows the saved icon; for example,
		// `recentSearch` true with `isSaved()` true gives `homepage_saved_search_solid`.
		return recentSearch && !content.isSaved() ? R.drawable.homepage_recent_search: R.drawable.homepage_saved_search_solid;
	}

	public void onClick(SectionArrayAdapter.Item item) {
		// Progress is shown before the results activity starts; the adapter's `onPause` hides it
		// again.
		arrayAdapter.progressIndicator.show();
		if (recentSearch) {
			arrayAdapter.getActivity().startActivity(SearchResultsActivity.intentForRecentSearch(content));
		} else {
			arrayAdapter.getActivity().startActivity(SearchResultsActivity.intentForSavedSearch(content));
		}
	}

	@Override
	public boolean addQuickActionItems(final QuickAction quickAction) {

		QuickAction.Item delete = new QuickAction.Item();
		if (recentSearch) {
			delete.setTitle(arrayAdapter.getActivity().getString(R.string.delete));
			delete.setIcon(arrayAdapter.getActivity().getResources().getDrawable(R.drawable.ic_delete));
		} else {
			delete.setTitle(arrayAdapter.getActivity().getString(R.string.unsave));
			delete.setIcon(arrayAdapter.getActivity().getResources().getDrawable(R.drawable.ic_unsave));
		}

		final MyRealEstateArrayAdapter adapter = arrayAdapter;
		delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Dismisses the popup, then removes the criteria from the store at once, bypassing
				// the edit-mode pending sets, and confirms with a toast.
				quickAction.dismiss();
				if (recentSearch) {
					adapter.mRecentSearches.remove(content);

					ViewUtil.makeIconToast(adapter.getActivity(), R.string.successful_delete_search_toast, R.drawable.icon_confirmation_messages).show();
				} else {
					adapter.mSavedSearches.remove(content);

					ViewUtil.makeIconToast(adapter.getActivity(), R.string.successful_unsave_search_toast, R.drawable.icon_confirmation_messages).show();
				}
			}
		});
		quickAction.addItem(delete);
		return true;
	}

	FormSearchCriteria getContent() {
		return content;
	}

}
