/*
 * Switches the search to foreclosed for-sale listings for the "show-foreclosure" segment.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class ForeclosurePathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        // Scoring accepts the text anywhere in the segment, while apply acts only on the exact
        // segment.
        if (path.contains("show-foreclosure")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        if (path.equals("show-foreclosure")) {
            // Overwrites any status already on the builder.
            searchFilterBuilder.setPropertyStatus(PropertyStatus.for_sale);
            searchFilterBuilder.setIsForeclosure(true);
        }
    }
}
