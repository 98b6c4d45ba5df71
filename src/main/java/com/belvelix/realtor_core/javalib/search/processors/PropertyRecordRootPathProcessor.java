/*
 * Gives 200 only to a segment equal to "propertyrecord-search", ignoring case. apply sets the
 * status to not_for_sale and clears the recently-sold flag, chaining the second call on the
 * builder that setPropertyStatus returns.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

/**
 * Public Record search endpoint root path processor
 */
public class PropertyRecordRootPathProcessor implements ISrpPathProcessor {

    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        builder.setPropertyStatus(PropertyStatus.not_for_sale).setIsRecentlySold(false);
    }

    @Override
    public int getScore(String path, int remainingPath) {
        return path.equalsIgnoreCase("propertyrecord-search") ? 200 : 0;
    }
}
