/*
 * Gson target for the saved-resources list response. Either row count stays -1 when the body omits
 * it.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.service.SavedListingsService.SrsResource;

import java.util.List;

class GetResOutput {
    int matching_rows = -1;
    int returned_rows = -1;
    List<SrsResource> saved_resources;
}
