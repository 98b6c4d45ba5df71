/*
 * Turns the exact segment "fc-hide" into a for-sale search that excludes foreclosures, setting the
 * hide flag and clearing the foreclosure-only flag. getScore matches any segment containing that
 * text, while apply needs an exact match.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.search.ISrpPathProcessor;

public class HideForeclosurePathProcessor implements ISrpPathProcessor {

  private static final String PATH_IDENTIFIER_HIDE_FORECLOSURE = "fc-hide";

  @Override
  public int getScore(String path, int index) {
    if (path.contains(PATH_IDENTIFIER_HIDE_FORECLOSURE)) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    if (path.equals(PATH_IDENTIFIER_HIDE_FORECLOSURE)) {
      searchFilterBuilder.setPropertyStatus(PropertyStatus.for_sale);
      // Clearing isForeclosure alongside setting hideForeclosure keeps both flags from being true
      // if a foreclosure segment was applied earlier.
      searchFilterBuilder.setIsForeclosure(false);
      searchFilterBuilder.setHideForeclosure(true);
    }
  }
}
