/*
 * Claims the root segment "soldhomeprices", ignoring case, and turns the search into a
 * not-for-sale one limited to recently sold homes. apply repeats the same check, so any other
 * segment leaves the builder unchanged.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.search.ISrpPathProcessor;

public class RecentlySoldRootPathProcessor implements ISrpPathProcessor {
  @Override
  public int getScore(String path, int index) {
    return (path.equalsIgnoreCase("soldhomeprices")) ? 200 : 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    if (path.equalsIgnoreCase("soldhomeprices")) {
      searchFilterBuilder.setPropertyStatus(PropertyStatus.not_for_sale);
      searchFilterBuilder.setIsRecentlySold(true);
    }
  }
}
