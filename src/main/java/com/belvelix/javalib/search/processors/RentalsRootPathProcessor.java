/*
 * Claims the root segments "apartments", "rentals" and "homesforrent", matched exactly and
 * case-sensitively, and sets the search status to for_rent.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.search.ISrpPathProcessor;

public class RentalsRootPathProcessor implements ISrpPathProcessor {
  @Override
  public int getScore(String path, int index) {
    return (path.equals("apartments") || path.equals("rentals") || path.equals("homesforrent")) ? 200 : 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    // The segment is not rechecked here. This status is the one the heating/cooling and parking
    // processors test before adding sale filters.
    searchFilterBuilder.setPropertyStatus(PropertyStatus.for_rent);
  }
}
