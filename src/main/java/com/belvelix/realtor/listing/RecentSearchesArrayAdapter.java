/*
 * Shows the stored recent searches in the list, newest first, or a single placeholder row when
 * there are none. onCreate fills the rows once. onResume subscribes to RecentSearches changes and
 * rebuilds the rows only if a pause came in between, and onPause unsubscribes. Each row passes its
 * text, icon, click and quick-action work to a shared wrapper around its SearchCriteria. A click
 * opens search results for that criteria, and the Delete quick action removes it from
 * RecentSearches, which fires the listener and rebuilds the list.
 */
package com.belvelix.realtor.listing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtor.prefs.RecentSearches;
import com.belvelix.realtor.search.FormSearchCriteria;
import com.belvelix.realtor.search.SearchCriteria;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.SearchResultsActivity;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.realtor.view.QuickAction;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchesArrayAdapter extends RealEstateArrayAdapter {
    /**
     * Not set by the constructor; it must be injected before onCreate, which reads it at once.
     */
    @Inject
    RecentSearches recentSearches;
    private Activity owner;
    /**
     * False until the first onPause. It lets onResume skip a rebuild right after onCreate built
     * the rows, while still catching changes missed while unsubscribed.
     */
    private boolean shouldDoResume;

    public RecentSearchesArrayAdapter(Activity owner, LayoutInflater layoutInflater) {
        super(layoutInflater);
        this.owner = owner;
    }

    public void onCreate() {
        shouldDoResume = false;
        setItems(makeRecentSearchesList());
    }

    public void onResume() {
        // Paired with removeListener in onPause; changes made while paused are not heard and are
        // picked up by the rebuild below.
        recentSearches.addListener(recentSearchesListener);
        if (shouldDoResume) {
            setItems(makeRecentSearchesList());
            notifyDataSetChanged();
        }
    }

    public void onPause() {
        recentSearches.removeListener(recentSearchesListener);
        shouldDoResume = true;
    }

    /**
     * Fires on any change to the stored searches, including deletions made through this adapter's
     * own quick action, and rebuilds every row from scratch.
     */
    private OnChange.Listener<Void> recentSearchesListener = new OnChange.Listener<Void>() {
        @Override
        public void onChange(final Void t) {
            setItems(makeRecentSearchesList());
            notifyDataSetChanged();
        }
    };

    /**
     * Walks the stored criteria from the last index down, so stored searches A, B, C appear as
     * rows C, B, A. Every stored entry must be a FormSearchCriteria, since each one is cast.
     * MLS-ID searches get a single bold title row; all others get a title plus a detail line.
     */
    private List<Item> makeRecentSearchesList() {
        ArrayList<RealEstateArrayAdapter.Item> scList = new ArrayList<RealEstateArrayAdapter.Item>();
        SearchCriteria[] scArray = recentSearches.getAllCriteria();
        // An empty store yields one placeholder item rather than an empty list.
        if (scArray.length <= 0) {
            scList.add(new MyEmptyItem());
        } else {
            for (int ii = scArray.length - 1; ii >= 0; ii--) {
                FormSearchCriteria searchCriteria = (FormSearchCriteria) scArray[ii];
                if (searchCriteria.getSearchMethod() == SearchMethod.MLSID) {
                    scList.add(new MlsIdSearchCriteriaItem(searchCriteria));
                } else {
                    scList.add(new FormSearchCriteriaItem(searchCriteria));
                }
            }
        }
        return scList;
    }

    private class MyEmptyItem extends EmptyItem {
        @Override
        public String getText() {
            return owner.getString(R.string.no_recent_searches);
        }

        @Override
        public int getImageResource() {
            return R.drawable.recent_search;
        }
    }

    private class FormSearchCriteriaItem extends TitleDetailItem implements QuickActionable {
        private SearchCriteriaItemWrapper itemWrapper;

        private FormSearchCriteriaItem(SearchCriteria content) {
            itemWrapper = new SearchCriteriaItemWrapper(content);
        }

        @Override
        public String getText() {
            return itemWrapper.getText();
        }

        @Override
        public int getImageResource() {
            return itemWrapper.getImageResource();
        }

        @Override
        public void onClick(Item item) {
            itemWrapper.onClick(item);
        }

        @Override
        public String getDetailText() {
            String detail = itemWrapper.getContent().getFormattedCriteria();
            // A null formatted criteria shows as an empty detail line.
            return detail == null ? "" : detail;
        }

        @Override
        public boolean addQuickActionItems(QuickAction quickAction) {
            return itemWrapper.addQuickActionItems(quickAction);
        }
    }

    private class MlsIdSearchCriteriaItem extends TitleSoloBoldItem implements QuickActionable {
        private SearchCriteriaItemWrapper itemWrapper;

        private MlsIdSearchCriteriaItem(SearchCriteria content) {
            itemWrapper = new SearchCriteriaItemWrapper(content);
        }

        @Override
        public String getText() {
            return itemWrapper.getText();
        }

        @Override
        public int getImageResource() {
            return itemWrapper.getImageResource();
        }

        @Override
        public void onClick(Item item) {
            itemWrapper.onClick(item);
        }

        @Override
        public boolean addQuickActionItems(QuickAction quickAction) {
            return itemWrapper.addQuickActionItems(quickAction);
        }


    }

    /**
     * Shared by both row types so that the two differ only in layout; holds the criteria the row
     * was built from.
     */
    private class SearchCriteriaItemWrapper implements QuickActionable {
        private SearchCriteria content;

        private SearchCriteriaItemWrapper(SearchCriteria content) {
            this.content = content;
        }

        public String getText() {
            return content.getFormattedDescription();
        }

        public int getImageResource() {
            // Saved searches get a different icon from plain recent ones.
            return content.isSavedSearch() ? R.drawable.homepage_saved_search : R.drawable.recent_search;
        }

        public void onClick(Item item) {
            // Reruns the stored criteria by launching the results screen from the owning activity.
            owner.startActivity(SearchResultsActivity.intentForRecentSearch(content));
        }

        @Override
        public boolean addQuickActionItems(final QuickAction quickAction) {
            QuickAction.Item delete = new QuickAction.Item();
            delete.setTitle(owner.getString(R.string.delete));
            delete.setIcon(owner.getResources().getDrawable(R.drawable.ic_delete));
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the popup before removing; the removal triggers
                    // recentSearchesListener, which rebuilds the list without this row.
                    quickAction.dismiss();
                    recentSearches.removeSearch(SearchCriteriaItemWrapper.this.content);
                    ViewUtil.makeIconToast(owner, R.string.successful_delete_search_toast,
                            R.drawable.icon_confirmation_messages).show();
                }
            });
            quickAction.addItem(delete);
            return true;
        }

        private SearchCriteria getContent() {
            return content;
        }
    }

}
