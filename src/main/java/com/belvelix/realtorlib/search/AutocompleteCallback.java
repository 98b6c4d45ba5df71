package com.belvelix.realtorlib.search;

/**
 * Callback for delivering location suggestions to the search dialog.
 */
public interface AutocompleteCallback {

    /**
     * Display search suggestions
     */
    void showSuggestions(SearchDialogLocationSuggestion[] suggestions);

    /*
     * Get suggestions
     */
    void getSuggestions();
}
