/*
 * Limits a for-sale search to new construction for either of two exact segments, "shw-nc" or
 * "newhomesconstruction".
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class NewConstructionPathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        // Scoring only needs either text somewhere in the segment. apply requires an exact match
        // before setting the flag and forcing the for_sale status.
        if (path.contains("shw-nc") || path.contains("newhomesconstruction")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        if (path.equals("shw-nc") || path.equals("newhomesconstruction")) {
            searchFilterBuilder.setIsNewConstruction(true);
            searchFilterBuilder.setPropertyStatus(PropertyStatus.for_sale);
        }
    }
}
