/*
 * Handles the exact "fc-hide" segment by forcing a for-sale search that excludes foreclosures,
 * unless the builder is already marked recently sold.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class HideForeclosurePathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        if (path.contains("fc-hide")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        // isRecentlySold returns a Boolean that may be null, and null counts as not sold. The null
        // check comes first so that unboxing cannot throw.
        if (path.equals("fc-hide") && (searchFilterBuilder.isRecentlySold() == null || !searchFilterBuilder.isRecentlySold())) {
            searchFilterBuilder.setPropertyStatus(PropertyStatus.for_sale);
            searchFilterBuilder.setIsForeclosure(false);
            searchFilterBuilder.setHideForeclosure(true);
        }
    }
}
