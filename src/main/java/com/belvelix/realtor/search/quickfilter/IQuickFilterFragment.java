package com.belvelix.realtor.search.quickfilter;

import androidx.fragment.app.FragmentManager;

import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor_core.network.moveanalytictracking.PageType;

/**
 * A quick filter dialog as its host sees it: the host hands it the current criteria, the search
 * service for the preview count and its callbacks, shows it, and reads the edited criteria back.
 */
public interface IQuickFilterFragment {
    void setPageType(PageType pageType);

    void setSearchCriteria(FormSearchCriteria criteria);

    void getSearchCriteria(FormSearchCriteria criteria);

    void setSearchService(SearchService searchService);

    void setCallback(IQuickFilterFragmentCallback callback);

    void setSearchEditorCallback(SearchResultsActivity.IRealtorSearchEditorCallback callback);

    void initialize(FragmentManager fragmentManager);

    void show(FragmentManager fragmentManager);

    void remove();
}
