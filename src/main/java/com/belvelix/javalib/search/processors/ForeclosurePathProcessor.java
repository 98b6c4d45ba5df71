/*
 * Marks a search as for-sale foreclosures when the segment is "show-foreclosure". getScore accepts
 * any segment containing that text, but apply acts only on an exact match.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.search.ISrpPathProcessor;

public class ForeclosurePathProcessor implements ISrpPathProcessor {

  private static final String PATH_IDENTIFIER_FORECLOSURE = "show-foreclosure";

  @Override
  public int getScore(String path, int index) {
    if (path.contains(PATH_IDENTIFIER_FORECLOSURE)) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    if (path.equals(PATH_IDENTIFIER_FORECLOSURE)) {
      // Setting the status overwrites any status already on the builder, not just the foreclosure
      // flag.
      searchFilterBuilder.setPropertyStatus(PropertyStatus.for_sale);
      searchFilterBuilder.setIsForeclosure(true);
    }
  }
}
