/*
 * Claims the root segment "propertyrecord-search", ignoring case, and turns the search into a
 * not-for-sale one with the recently-sold flag cleared.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.search.ISrpPathProcessor;

public class PropertyRecordRootPathProcessor implements ISrpPathProcessor {
  @Override
  public int getScore(String path, int index) {
    return (path.equalsIgnoreCase("propertyrecord-search")) ? 200 : 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    // apply does not recheck the segment, so any segment it receives sets these values; the chain
    // uses the builder returned by setPropertyStatus.
    searchFilterBuilder.setPropertyStatus(PropertyStatus.not_for_sale)
    .setIsRecentlySold(false);
  }
}
