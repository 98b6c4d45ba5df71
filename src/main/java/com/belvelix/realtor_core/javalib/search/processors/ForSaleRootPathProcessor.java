/*
 * Sets the listing status to for sale when the segment is exactly "realestateandhomes-search". It
 * scores 200 for that exact text and 0 for anything else, including longer segments that contain
 * it.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class ForSaleRootPathProcessor implements ISrpPathProcessor{

    @Override
    public int getScore(String path, int tokenCount) {
        if (path.equals("realestateandhomes-search")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        searchFilterBuilder.setPropertyStatus(PropertyStatus.for_sale);
    }
}
