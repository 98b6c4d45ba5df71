package com.belvelix.realtor.search.results;

import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;

/**
 * Outcome of parsing a typed location into search criteria: one match, several (the user then
 * picks one, or cancels), none, or a failed lookup. Each method gets the query as typed.
 */
public interface ILocationParserListener {
    void onSuccess(String query, LocationSearchCriteria location);

    void onSuccess(String query, LocationSearchCriteria location, LocationSuggestion suggestion);

    /**
     * Several locations match; a choice may follow through onSuccess or onCancel.
     */
    default void onOption(String query) {
    }

    void onCancel(String query);

    void onUnknown(String query);

    void onFailure(String query);
}
