/*
 * Reads three underscore-separated location parts ending in an uppercase two-letter state, scoring
 * 200 only when the whole segment fits that pattern.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class NeighbourhoodPathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        if (path.matches("^[a-zA-Z0-9.-]*_[a-zA-Z.-]*_[A-Z]{2}")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        String[] locationTokens = path.split("_");
        String city = locationTokens[1];
        // A middle part containing "County" makes this a city within a county, so
        // "Oak-Park_Some-County_IL" gives city "Oak Park" and county "Some County".
        if (city != null && city.contains("County")) {
            searchFilterBuilder.setCity(locationTokens[0].replace("-", " "));
            searchFilterBuilder.setCounty(locationTokens[1].replace("-", " "));
        } else {
            // Otherwise "Mission-District_San-Francisco_CA" gives neighbourhood "Mission District"
            // and city "San Francisco". The state is set either way.
            searchFilterBuilder.setNeighbourhood(locationTokens[0].replace("-", " "));
            searchFilterBuilder.setCity(locationTokens[1].replace("-", " "));
        }
        searchFilterBuilder.setState(locationTokens[2]);
    }
}
