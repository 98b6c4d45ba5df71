/*
 * Declares the presenter side of the search-results contract, and through the interfaces it
 * extends it also takes search-editor and results-map callbacks. The view and host feed it user
 * events such as listing, suggestion, toolbar, sort and load-more actions, as well as lifecycle
 * calls. In turn it applies search filters and switches the screen between the list, the map and
 * the editor.
 */
package com.belvelix.srplib;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.belvelix.androidlib.view.SortSpinner;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilter;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;
import com.belvelix.realtor_core.javalib.mvp.BasePresenter;
import com.belvelix.searcheditor.ISearchEditorCallback;
import com.belvelix.searchresults.ISearchResultsMapCallback;

import java.util.List;

public interface SrpContract$Presenter extends BasePresenter, ISearchEditorCallback, ISearchResultsMapCallback {

    void applySearchFilter(SearchFilter searchFilter);

    void showSearchEditor();

    void showMapView();

    void onHiddenSettingsClick();

    void onListingClick(RealtyEntity listing);

    void onLocationSuggestionClicked(LocationSuggestion locationSuggestion);

    void onSearchAreaChanged();

    void onToolbarClick();

    /**
     * Receives every input a search can start from in one call: a bundle, a Uri, source and target
     * strings and a commute time list.
     */
    void initializeSearch(Bundle bundle, Uri uri, String source, String target,
            List<String> commuteTimeList);

    void onListingSaved(RealtyEntity listing);

    void onBackPressed();

    void showSearchResults();

    @Override
    void resume();

    @Override
    void start();

    void destroy();

    void refreshSearchResults();

    void onLoadMoreResults();

    void onConfigurationChanged(Configuration newConfig);

    /**
     * Receives the spinner itself along with the option list, the chosen position and the sort
     * key.
     */
    void onSortOptionChange(SortSpinner sortSpinner, List<String> sortOptionMap, int pos, String sortBy);

    void restoreState(Bundle state);
}
