/*
 * Turns the show-55-plus path segment into a for-sale senior-community filter.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

/**
 * Checks if the attribute return a senior community
 */
public class SeniorCommunityPathProcessor implements ISrpPathProcessor {

  @Override
  public void apply(final String attributePriceRange, final SearchFilterBuilder filterBuilder) {
    // Only an exact match sets the filters, while getScore accepts any segment containing
    // show-55-plus, so a longer segment can score 200 yet change nothing here.
    if (attributePriceRange.equals("show-55-plus")) {
      filterBuilder.setPropertyStatus(PropertyStatus.for_sale);
      filterBuilder.setIsSeniorCommunity(true);
    }
  }

  @Override
  public int getScore(String attributePriceRange, int slashCount) {
    if (attributePriceRange.contains("show-55-plus")) {
      return 200;
    }
    return 0;
  }
}
