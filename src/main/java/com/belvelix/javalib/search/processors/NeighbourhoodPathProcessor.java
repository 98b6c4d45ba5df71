/*
 * Fills location fields from an underscore-separated segment. It reads the segment as city and
 * county when the middle part contains "County", and as neighbourhood and city otherwise. Hyphens
 * inside each part become spaces, and the third part is stored unchanged as the state.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.search.ISrpPathProcessor;

/**
 * Handles paths of the form neighborhood_city_state or city_county_state.
 */
public class NeighbourhoodPathProcessor implements ISrpPathProcessor {
    /**
     * String.matches must cover the whole segment, so "Hyde-Park_Austin_TX" scores but a lowercase
     * state such as "_tx" does not.
     */
    private static final String neighbourhoodSearch = "^[a-zA-Z-]*_[a-zA-Z-]*_[A-Z]{2}";
    private static final String NEIGHBOURHOOD_CITY_SEPARATOR = " - ";
    private static final String PATH_IDENTIFIER_COUNTY = "County";


    @Override
    public int getScore(String path, int index) {
        if (path.matches(neighbourhoodSearch)) {
            return 200;
        }
        return 0;
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        String[] neighbourhoodData = path.split("_");
        // Example: "Austin_Travis-County_TX" gives city "Austin", county "Travis County" and state
        // "TX"; "Hyde-Park_Austin_TX" gives neighbourhood "Hyde Park" and city "Austin".
        if (neighbourhoodData[1] != null && neighbourhoodData[1].contains(PATH_IDENTIFIER_COUNTY)) {
            searchFilterBuilder.setCity(neighbourhoodData[0].replace("-", " "));
            searchFilterBuilder.setCounty(neighbourhoodData[1].replace("-", " "));
        } else {
            searchFilterBuilder.setNeighbourhood(neighbourhoodData[0].replace("-",
              " "));
            searchFilterBuilder.setCity(neighbourhoodData[1].replace("-",
              " "));
        }
        searchFilterBuilder.setState(neighbourhoodData[2]);
    }
}
