/*
 * Hides senior communities for the exact "55p-hide" segment and also forces the for_sale status.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class HideSeniorCommunityPathProcessor implements ISrpPathProcessor {

    @Override
    public int getScore(String path, int tokenCount) {
        if (path.contains("55p-hide")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        // Skipped when the builder is marked recently sold. A null flag counts as not sold, and
        // the null test runs first so unboxing cannot throw.
        if (path.equals("55p-hide") && (searchFilterBuilder.isRecentlySold() == null || !searchFilterBuilder.isRecentlySold())) {
            searchFilterBuilder.setPropertyStatus(PropertyStatus.for_sale);
            searchFilterBuilder.setHideSeniorCommunity(true);
        }
    }
}
