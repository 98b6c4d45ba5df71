/*
 * Handles the location tab's preview button. It locks the button, builds criteria from the form,
 * reverse-geocodes them when needed, then runs a fresh search into the dialog's shared results and
 * reports the total on the button. The geocode listener's cancel and failure paths restore the
 * idle button label. Once the search runs, its listener writes either the count or a failure
 * message, and afterSearch re-enables the button.
 */
package com.belvelix.realtorlib.search;

import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;

class PreviewLocationSearch extends SearchDialogLocationHelper implements View.OnClickListener
{
    PreviewLocationSearch(SearchDialogLocationTab locationTab)
    {
        super(locationTab);
    }

    @Override
    public void onClick(View v)
    {
        SearchDialogLocationTab currentTab = getTab();
        // The button stays disabled during the search; afterSearch, onCancel or onFailure re-enables it.
        currentTab.mPreviewSearchButton.setEnabled(false);
        currentTab.mPreviewSearchButton.setText(R.string.searching);
        final FormSearchCriteria searchCriteria = createSearchCriteriaFromForm();
        this.applyReverseGeocodeIfNeeded(searchCriteria, new ReverseGeocodeListener(getTab())
        {
            @Override
            public void onSuccess(final FormSearchCriteria criteria)
            {
                // The radius is read from the radius view only when geocoding succeeds, and is set
                // on the criteria captured at click time.
                searchCriteria.setRadius(getTab().mRadiusView.getCriteriaValue().intValue());
                // Results land in the dialog's shared searchResults, which onSearchResults then
                // reads for the total count.
                Search search = criteria.createSearch(getDialog().searchResults, null);
                search.setSearchListener(new Search.DefaultSearchListener()
                {
                    @Override
                    public void onSearchResults(boolean isNew)
                    {
                        // Focus is cleared before the text is replaced with the criteria's
                        // searchable description.
                        getTab().mLocationTextView.clearFocus();
                        getTab().mLocationTextView.setText(criteria.getSearchableDescription());
                        // The label is built by concatenation; for example, a total of 42 shows
                        // "42 Listings Found".
                        getTab().mPreviewSearchButton.setText(getDialog().searchResults.getSearchTotal()
                                + " Listings Found");
                    }

                    @Override
                    public void onFailure(ApiResponse response)
                    {
                        getTab().mPreviewSearchButton.setText(R.string.preview_search_failed);
                    }

                    @Override
                    public void afterSearch(boolean isNew)
                    {
                        getTab().mPreviewSearchButton.setEnabled(true);
                    }

                    @Override
                    public boolean shouldSaveAsRecent()
                    {
                        // Keeps preview searches out of the recent-search list.
                        return false;
                    }
                });
                getDialog().searchService.runNew(search, true);

            }

            @Override
            public void onCancel()
            {
                // Cancel and geocode failure both restore the idle label here, because no search
                // listener was attached to do it.
                getTab().mPreviewSearchButton.setEnabled(true);
                getTab().mPreviewSearchButton.setText(R.string.preview_search_button);
            }

            @Override
            public void onFailure()
            {
                getTab().mPreviewSearchButton.setEnabled(true);
                getTab().mPreviewSearchButton.setText(R.string.preview_search_button);

            }
        });

    }
}
