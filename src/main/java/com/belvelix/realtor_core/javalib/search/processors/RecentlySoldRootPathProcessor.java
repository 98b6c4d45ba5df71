/*
 * Marks a search as recently sold. This applies when the segment equals "soldhomeprices" or
 * "show-recently-sold", ignoring case, or ends with "-rs", where case matters. apply tests exactly
 * the same conditions as getScore and then sets status not_for_sale with the recently-sold flag
 * on.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

/**
 * Recently Sold search endpoint root path processor
 */
public class RecentlySoldRootPathProcessor implements ISrpPathProcessor {

    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        if (!path.equalsIgnoreCase("soldhomeprices") && !path.equalsIgnoreCase("show-recently-sold") && !path.endsWith("-rs")) {
            return;
        }

        builder.setPropertyStatus(PropertyStatus.not_for_sale);
        builder.setIsRecentlySold(true);
    }

    @Override
    public int getScore(String currentPath, int remainingPath) {
        return currentPath.equalsIgnoreCase("soldhomeprices") || currentPath.equalsIgnoreCase("show-recently-sold") || currentPath.endsWith("-rs") ? 200 : 0;
    }
}
