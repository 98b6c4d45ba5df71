/*
 * Maps a sort path segment to a sort style through SortLookup and stores that style's parameter
 * value as the filter's sort.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.webclientmappings.SortLookup;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class SortPathProcessor implements ISrpPathProcessor {
  @Override
  public void apply(final String attributePriceRange, final SearchFilterBuilder filterBuilder) {
    final SortStyle sortStyle;
    sortStyle = SortLookup.getSortStyleForClient(attributePriceRange);

    // A segment that SortLookup does not map leaves the builder's current sort unchanged.
    if (sortStyle != null) {
      filterBuilder.setSort(sortStyle.getParamValue());
    }
  }

  @Override
  public int getScore(String attributePriceRange, int slashCount) {
    // Scores 200 for segments starting with sby- or rntsby-, and also for any segment containing
    // luxury or affordable, even without a prefix.
    if (attributePriceRange.startsWith("sby-") || attributePriceRange.startsWith("rntsby-")
        || attributePriceRange.contains("luxury")
        || attributePriceRange.contains("affordable")) {
      return 200;
    }
    return 0;
  }
}
