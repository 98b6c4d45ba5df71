/*
 * Turns the exact segment "pnd-hide" into a filter that excludes both pending and contingent
 * listings. getScore claims any segment containing the text, but apply changes the builder only on
 * an exact match and leaves the property status untouched.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.search.ISrpPathProcessor;

public class HidePendingContingentPathProcessor implements ISrpPathProcessor {

  private static final String PATH_IDENTIFIER_HIDE_PENDING_CONTINGENT = "pnd-hide";

  @Override
  public int getScore(String path, int index) {
    if (path.contains(PATH_IDENTIFIER_HIDE_PENDING_CONTINGENT)) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    if (path.equals(PATH_IDENTIFIER_HIDE_PENDING_CONTINGENT)) {
      searchFilterBuilder.setExcludeContingent(true);
      searchFilterBuilder.setExcludePending(true);
    }
  }
}
