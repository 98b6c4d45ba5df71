/*
 * Excludes pending and contingent listings when the segment is exactly "pnd-hide". getScore gives
 * 200 for any segment containing that text, but apply sets the two flags only on an exact match
 * and leaves the status unchanged.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class HidePendingContingentPathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        if (path.contains("pnd-hide")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        if (path.equals("pnd-hide")) {
            searchFilterBuilder.setExcludeContingent(true);
            searchFilterBuilder.setExcludePending(true);
        }
    }
}
