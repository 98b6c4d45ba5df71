/*
 * Gson target for the save and sync responses, holding the returned resources.
 */
package com.belvelix.realtorlib.service;

import java.util.List;

class SaveResOutput {
	List<SavedListingsService.SrsResource> saved_resources;
}
