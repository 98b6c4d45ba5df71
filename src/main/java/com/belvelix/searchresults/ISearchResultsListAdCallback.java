package com.belvelix.searchresults;

import android.view.View;

import java.util.List;

/**
 * Callbacks that return an ad View for a list position, with an optional content mapping list.
 */
public interface ISearchResultsListAdCallback {

    View onBindAdView(int position);

    View onBindAdViewWithContentMapping(int position, List<String> playListMapping);
}
