/*
 * Turns a street- path segment into a neighbourhood filter whose area type is street.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class StreetPathProcessor implements ISrpPathProcessor {

  /**
   * Handles path segments of the form {@code street-<street name parts>}.
   */
  @Override
  public void apply(final String attributePriceRange, final SearchFilterBuilder filterBuilder) {
    // substring(7) drops the seven-character "street-" prefix that getScore requires; for example,
    // street-main-st gives "main st". A segment shorter than seven characters throws here.
    filterBuilder.setNeighbourhood(attributePriceRange.substring(7).replace("-", " "));
    filterBuilder.setAreaType("street");
  }

  @Override
  public int getScore(String attributePriceRange, int slashCount) {
    if (attributePriceRange.startsWith("street-")) {
      return 200;
    } else {
      return 0;
    }
  }
}
