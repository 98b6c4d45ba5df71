/*
 * Turns a segment into a new-listings-only filter. In apply, the short code "shw-nl" must match
 * the whole segment, while "show-newest-listings" only has to appear inside it, the same test
 * getScore uses. The property status is not touched.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.search.ISrpPathProcessor;

public class NewListingsPathProcessor implements ISrpPathProcessor {

  private static final String PATH_IDENTIFIER_NEW_LISTINGS = "shw-nl";
  private static final String PATH_IDENTIFIER_SHOW_NEW_LISTINGS = "show-newest-listings";

  @Override
  public int getScore(String path, int index) {
    if (path.contains(PATH_IDENTIFIER_NEW_LISTINGS) || path.contains(PATH_IDENTIFIER_SHOW_NEW_LISTINGS)) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    if (path.equals(PATH_IDENTIFIER_NEW_LISTINGS)||path.contains(PATH_IDENTIFIER_SHOW_NEW_LISTINGS)) {
      searchFilterBuilder.setIsNewListingsOnly(true);
    }
  }
}
