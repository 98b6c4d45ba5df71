/*
 * Binds ListingSummary items to list rows. Each row is reused or inflated, filled in by
 * ListingViewHelper according to the search strategy, and then reported to a RowShownListener. Row
 * ids come from listing ids, and the adapter can also collect the items whose deletion mark is
 * set.
 */
package com.belvelix.realtor.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvelix.realtor.R;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.view.BetterArrayAdapter;

import java.util.Collection;
import java.util.List;

public class ListingSummaryAdapter extends BetterArrayAdapter<ListingSummary> {
    private LayoutInflater layoutInflater;
    private ListingViewHelper listingViewHelper;
    private SearchResultsActivity.SearchStrategy strategy;
    private RowShownListener rowShownListener;

    public ListingSummaryAdapter(LayoutInflater layoutInflater, ListingViewHelper listingViewHelper, SearchResultsActivity.SearchStrategy strategy, RowShownListener rowShownListener) {
        this.layoutInflater = layoutInflater;
        this.listingViewHelper = listingViewHelper;
        this.strategy = strategy;
        this.rowShownListener = rowShownListener;
    }

    @Override
    public long getItemId(int position) {
        // The listing id becomes the row id, so the id follows the listing rather than its
        // position in the list.
        return getItem(position).getListingId();
    }

    @Override
    public View getView(ListingSummary item, View recycleView, ViewGroup parent) {
        View view;
        // A recycled row already has the listing_summary structure, so only its contents are
        // refilled; a new row is inflated without being attached to the parent.
        if (recycleView != null) {
            view = recycleView;
        } else {
            view = layoutInflater.inflate(R.layout.listing_summary, parent, false);
        }

        listingViewHelper.populateListingSummaryView(view, item, strategy);

        // Runs on every bind, including recycled rows, so a listing scrolled back into view is
        // reported again. The listener must be non-null because it is called unconditionally.
        fireShowingCallback(item);

        return view;
    }

    public static interface RowShownListener {
        void onRowShown(ListingSummary listingSummary);
    }

    private void fireShowingCallback(ListingSummary listingSummary) {
        rowShownListener.onRowShown(listingSummary);
    }

    /**
     * Scans all items in position order and returns a new list, which is empty when no item is
     * marked.
     */
    public Collection<ListingSummary> getItemsMarkedForDeletion() {
        List<ListingSummary> itemsMarkedForDeletion = Lists.newArrayList();
        for (int i = 0; i < getCount(); ++i) {
            ListingSummary listingSummary = getItem(i);
            if (listingSummary.isMarkedForDeletion()) {
                itemsMarkedForDeletion.add(listingSummary);
            }
        }
        return itemsMarkedForDeletion;
    }
}
