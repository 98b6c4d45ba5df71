package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class RentalsRootPathProcessor implements ISrpPathProcessor {
    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        // Root of the API, not really right now much we can do here besides set the property status
        builder.setPropertyStatus(PropertyStatus.for_rent);
    }

    @Override
    public int getScore(String currentPath, int remainingPath) {
        // Case-sensitive whole-segment match on three roots.
        return currentPath.equals("apartments") || currentPath.equals("rentals") || currentPath.equals("homesforrent") ? 200 : 0;
    }
}
