/*
 * Reads an ID lookup response whose matches arrive in four separate lists. getResult merges them
 * into one new list in a fixed order: listing summaries, properties, new home plans, then rental
 * properties. Entries whose isValidRecord is false are dropped, and nonexistent_ids is left out of
 * the result.
 */
package com.belvelix.realtor_core.javalib.model.responses;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

import java.util.ArrayList;
import java.util.List;

public class IdSearchResponse {

    List<RealtyEntity> listing_summaries;
    List<RealtyEntity> properties;
    List<RealtyEntity> new_home_plans;
    List<RealtyEntity> rental_properties;

    List<PropertyIndex> nonexistent_ids;

    /**
     * Null source lists are skipped, so a response missing any of the four arrays still merges.
     */
    private void addValidRecords(List<RealtyEntity> to, List<RealtyEntity> from) {
        if (from != null) {
            for (RealtyEntity fromItem : from) {
                if (fromItem.isValidRecord()) {
                    to.add(fromItem);
                }
            }
        }
    }

    public List<RealtyEntity> getResult() {
        ArrayList<RealtyEntity> result = new ArrayList<>();
        addValidRecords(result, listing_summaries);
        addValidRecords(result, properties);
        addValidRecords(result, new_home_plans);
        addValidRecords(result, rental_properties);


        return result;
    }
}
