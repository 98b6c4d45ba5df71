package com.belvelix.realtor.search.panel;

import com.belvelix.realtor.search.autocomplete.viewmodel.AutoCompleteViewModel;
import com.belvelix.realtor.search.panel.viewmodel.SearchPanelViewModel;

/**
 * The search panel of the results screen (SrpSearchPanel, or SrpSearchPanelUplift with the uplift
 * design), as the results screen and its toolbar drive it.
 */
public interface ISrpSearchPanel {
    boolean isMlsIdSearch(String query);

    boolean isSearchPanelOpen();

    void onAutoCompleteViewStateChanged(AutoCompleteViewModel.ViewState viewState);

    void onSearchPanelViewStateChanged(SearchPanelViewModel.ViewState viewState);

    boolean onBackPressed();

    boolean onSubmenuBackPressed();

    void performLocationSearch();

    void performMlsIdSearch(String mlsId);

    void setClearText(boolean clearText);

    void setLocationSuggestionForOffMarketSearch(String searchText);

    ISrpSearchPanel setSearchPanelAnimatorVisibilityGone();

    void showAutocompleteCard(String text);

    void slideUpDownSearchPanel();

    void slideUpDownSearchPanel(boolean clearText);
}
