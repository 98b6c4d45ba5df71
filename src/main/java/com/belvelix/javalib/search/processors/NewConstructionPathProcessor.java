/*
 * Marks a search as for-sale new construction when the segment is exactly "shw-nc" or
 * "newhomesconstruction". Scoring accepts any segment that contains either text.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.search.ISrpPathProcessor;

public class NewConstructionPathProcessor implements ISrpPathProcessor {

  private static final String PATH_IDENTIFIER_NEW_CONSTRUCTIONS = "shw-nc";

  @Override
  public int getScore(String path, int index) {
    if (path.contains(PATH_IDENTIFIER_NEW_CONSTRUCTIONS) || path.contains("newhomesconstruction")) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    if (path.equals(PATH_IDENTIFIER_NEW_CONSTRUCTIONS)||path.equals("newhomesconstruction")) {
      searchFilterBuilder.setIsNewConstruction(true);
      // The flag is set together with a for_sale status, which overwrites any status already on
      // the builder.
      searchFilterBuilder.setPropertyStatus(PropertyStatus.for_sale);
    }
  }
}
