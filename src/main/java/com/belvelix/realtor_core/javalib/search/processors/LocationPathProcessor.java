/*
 * Stores a free-text location from a segment starting with "location-".
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class LocationPathProcessor implements ISrpPathProcessor{
    @Override
    public int getScore(String path, int tokenCount) {
        if (path.startsWith("location-")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        // Index 9 is the length of "location-". Plus signs become spaces, so "location-Austin+TX"
        // gives "Austin TX".
        searchFilterBuilder.setLocation(path.substring(9).replace('+', ' '));
    }
}
