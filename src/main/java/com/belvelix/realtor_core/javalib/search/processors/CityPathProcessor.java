/*
 * Reads a city and state from a segment such as "San-Francisco_CA", giving city "San Francisco"
 * and state "CA".
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class CityPathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        // The segment must have one or two path tokens, then letters, dots and dashes, one
        // underscore and a two-letter state. Segments containing "County" score 0 here.
        if ((tokenCount == 1 || tokenCount == 2) && path.matches("^[a-zA-Z.-]*_[a-zA-Z]{2}") && !path.contains("County")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        // apply relies on the getScore pattern having guaranteed one underscore; without it
        // locationTokens[1] would not exist.
        String[] locationTokens = path.split("_");
        searchFilterBuilder.setCity(locationTokens[0].replace("-", " "));
        searchFilterBuilder.setState(locationTokens[1]);
    }
}
