package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

/**
 * Checks if the attribute price range is related to virtual tour
 */
public class TourPathProcessor implements ISrpPathProcessor {

  /**
   * Enables the tour filter unless the search is for recently sold properties.
   */
  @Override
  public void apply(final String attributePriceRange, final SearchFilterBuilder filterBuilder) {
      // A null recently-sold flag counts as not sold. Only an explicit true leaves the tour filter
      // unset.
      if (filterBuilder.isRecentlySold() == null || !filterBuilder.isRecentlySold()) {
          filterBuilder.setTour(true);
      }
  }

  @Override
  public int getScore(String attributePriceRange, int slashCount) {
    // "-vt" and "virtual" match anywhere in the segment.
    if (attributePriceRange.contains("-vt") || attributePriceRange.contains("virtual")) {
      return 200;
    } else {
      return 0;
    }
  }
}
