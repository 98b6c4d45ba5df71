/*
 * Converts a state segment to an abbreviation through StateNameUtil and stores it on the builder.
 * getScore claims the segment only at index 2, and only when it consists of letters and hyphens.
 * apply turns hyphens into spaces before the lookup, so "new-york" is looked up as "new york".
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.search.ISrpPathProcessor;
import com.belvelix.javalib.utils.StateNameUtil;

public class StatePathProcessor implements ISrpPathProcessor {

  /**
   * Both patterns are used with String.matches, so each must cover the whole segment.
   */
  private static final String stateSearch_variant1 = "^[a-zA-Z-]*-[a-zA-Z]*";
  private static final String stateSearch_variant2 = "^[a-zA-Z-]*";

  @Override
  public int getScore(String path, int index) {
    if(index == 2 && (path.matches(stateSearch_variant1) || path.matches(stateSearch_variant2))) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    // A single-word segment keeps the result of this first lookup; for a hyphenated segment it is
    // replaced below.
    String state = StateNameUtil.Companion.getStateAbbreviation(path);
    String[] parts = path.split("-");
    if(parts!=null && parts.length>1){
      StringBuilder sb = new StringBuilder();
      for (String s : parts) {
        sb.append(s + " ");
      }
      // Appending a space after each piece and trimming joins the pieces with single spaces, with
      // none at the ends.
      state = StateNameUtil.Companion.getStateAbbreviation(sb.toString().trim());
    }
    searchFilterBuilder.setState(state);
  }
}
