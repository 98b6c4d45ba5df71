/*
 * Gson target for a create-search response, holding the saved search.
 */
package com.belvelix.realtorlib.service;

class SaveSearchOutput {
	SavedSearchesService.SavedSearch saved_search;
}
