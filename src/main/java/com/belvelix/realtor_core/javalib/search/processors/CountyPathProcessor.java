/*
 * Reads a county and state from a segment such as "Some-County_TX", giving county "Some County"
 * and state "TX".
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class CountyPathProcessor implements ISrpPathProcessor{
    @Override
    public int getScore(String path, int tokenCount) {
        // Unlike the city pattern, the state must be two uppercase letters and the segment must
        // contain "County"; tokenCount is ignored.
        if (path.matches("^[a-zA-Z.-]*_[A-Z]{2}") && path.contains("County")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        String[] locationTokens = path.split("_");
        searchFilterBuilder.setState(locationTokens[1]);
        searchFilterBuilder.setCounty(locationTokens[0].replace("-", " "));
    }
}
