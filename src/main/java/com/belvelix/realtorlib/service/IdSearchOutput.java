/*
 * Gson target for the id-search response's rental properties and its nonexistent id entries.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.Property;

import java.util.List;

class IdSearchOutput {
    List<Property> rental_properties;
    List<IdSearchEntry> nonexistent_ids;
}
