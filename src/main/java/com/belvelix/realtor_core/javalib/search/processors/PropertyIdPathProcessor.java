/*
 * Sets the property id from the text between the first and second hyphens: "property_id-12345"
 * sets 12345, and "property_id-12-3" sets 12. A missing or non-numeric part leaves the id unset
 * and is not logged. getScore accepts segments that start with "property_id".
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class PropertyIdPathProcessor implements ISrpPathProcessor {
    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        String[] split = path.split("-");

        if (split.length > 1) {
            try {
                builder.setPropertyId(Long.parseLong(split[1]));
            } catch (NumberFormatException e) {

            }
        }
    }

    @Override
    public int getScore(String path, int remainingPath) {
        return path.startsWith("property_id") ? 200 : 0;
    }
}
