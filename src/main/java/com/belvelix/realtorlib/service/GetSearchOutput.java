/*
 * Gson target holding the saved_searches array of the list response.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.service.SavedSearchesService.SavedSearch;

import java.util.List;

class GetSearchOutput {
    List<SavedSearch> saved_searches;
}
