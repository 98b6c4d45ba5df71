/*
 * Sets the price-reduced filter from a segment. In apply, the short code "shw-pr" must equal the
 * whole segment, whereas "show-price-reduced" may appear anywhere in it, as in getScore. Nothing
 * else on the builder changes.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.search.ISrpPathProcessor;

public class PriceReducedPathProcessor implements ISrpPathProcessor {

  private static final String PATH_IDENTIFIER_PRICE_REDUCED = "shw-pr";
  private static final String PATH_IDENTIFIER_SHOW_PRICE_REDUCED = "show-price-reduced";

  @Override
  public int getScore(String path, int index) {
    if (path.contains(PATH_IDENTIFIER_PRICE_REDUCED) || path.contains(PATH_IDENTIFIER_SHOW_PRICE_REDUCED)) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    if (path.equals(PATH_IDENTIFIER_PRICE_REDUCED) || path.contains(PATH_IDENTIFIER_SHOW_PRICE_REDUCED)) {
      searchFilterBuilder.setPriceReduced(true);
    }
  }
}
