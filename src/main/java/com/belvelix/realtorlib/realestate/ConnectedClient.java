/*
 * Builds the connected-client rows of a section list. When the Connection singleton reports a
 * connected client, addListingsList appends one row for agent-suggested listings and then one for
 * requested showings. Each row is chosen from its ContentCache total. A total of zero or less
 * gives an empty placeholder row. A positive total gives a titled row that shows the number and
 * opens SearchResultsActivity when clicked. Strings are resolved through the activity of the
 * adapter given to the constructor.
 */
package com.belvelix.realtorlib.realestate;

import android.content.Intent;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.ContentCache;
import com.belvelix.realtorlib.listing.SectionArrayAdapter;
import com.belvelix.realtorlib.search.SearchResultsActivity;

import java.util.List;

class ConnectedClient {
    MyRealEstateArrayAdapter arrayAdapter;

    ConnectedClient(MyRealEstateArrayAdapter arrayAdapter) {
        this.arrayAdapter = arrayAdapter;
    }

    /**
     * Appends nothing when the client is not connected, so callers get either zero rows or exactly
     * two rows from this method.
     */
    void addListingsList(List<SectionArrayAdapter.Item> list) {
        if (Connection.getInstance().isConnectedClient()) {
            // The total is read once here and captured by the anonymous row, so the shown number
            // stays fixed until the list is rebuilt; with 3 cached entries, getNumberText returns
            // "3".
            final int numSuggestedListings = ContentCache.AgentSuggested.getInstance().getTotalEntries();
            // A negative total is treated like zero and also produces the placeholder row.
            if (numSuggestedListings <= 0) {
                list.add(new SectionArrayAdapter.EmptyItem() {

                    @Override
                    public String getText() {
                        return arrayAdapter.getActivity().getString(R.string.no_suggested_listings);
                    }

                    @Override
                    public int getImageResource() {
                        return R.drawable.icon_suggest_listing_dark_solid;
                    }

                });
            } else {
                list.add(new SectionArrayAdapter.TitleNumberItem() {

                    @Override
                    public void onClick(SectionArrayAdapter.Item item) {
                        // Tapping the row starts, from the adapter's activity, the search results
                        // screen built for agent-suggested listings.
                        Intent intent = SearchResultsActivity.intentForAgentSuggestedListings();
                        arrayAdapter.getActivity().startActivity(intent);
                    }

                    @Override
                    public String getText() {
                        return arrayAdapter.getActivity().getString(R.string.suggested_listings);
                    }

                    @Override
                    public int getImageResource() {
                        return R.drawable.icon_suggest_listing_dark_solid;
                    }

                    @Override
                    public String getNumberText() {
                        return numSuggestedListings + "";
                    }
                });
            }

            // Requested showings follow the same pattern but are counted separately, so either row
            // can be a placeholder while the other shows a number.
            final int numRequestedShowings = ContentCache.RequestedShowing.getInstance().getTotalEntries();
            if (numRequestedShowings <= 0) {
                list.add(new SectionArrayAdapter.EmptyItem() {

                    @Override
                    public String getText() {
                        return arrayAdapter.getActivity().getString(R.string.no_requested_showings);
                    }

                    @Override
                    public int getImageResource() {
                        return R.drawable.icon_requested_showing;
                    }

                });
            } else {
                list.add(new SectionArrayAdapter.TitleNumberItem() {

                    @Override
                    public void onClick(SectionArrayAdapter.Item item) {
                        Intent intent = SearchResultsActivity.intentForRequestedShowingListings();
                        arrayAdapter.getActivity().startActivity(intent);
                    }

                    @Override
                    public String getText() {
                        return arrayAdapter.getActivity().getString(R.string.requested_showing);
                    }

                    @Override
                    public int getImageResource() {
                        return R.drawable.icon_requested_showing;
                    }

                    @Override
                    public String getNumberText() {
                        return numRequestedShowings + "";
                    }
                });
            }
        }
    }
}
