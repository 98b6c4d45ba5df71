/*
 * Resolves a path segment into a state through StateNameUtil and stores it on the filter builder;
 * getScore accepts only two-slash segments made of letters and hyphens.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.utils.StateNameUtil;

public class StatePathProcessor implements ISrpPathProcessor {
  @Override
  public void apply(final String attributePriceRange, final SearchFilterBuilder filterBuilder) {
    String state = StateNameUtil.Companion.resolveState(attributePriceRange);

    // A hyphenated segment is rejoined with spaces and resolved again, replacing the first result;
    // for example, new-york becomes "new york". A segment without a hyphen keeps the first
    // resolution.
    String[] splitState = attributePriceRange.split("-");
    if (splitState != null && splitState.length > 1) {
      StringBuilder str = new StringBuilder();
      // join state name parts
      for (String part : splitState) {
        str.append(part + " ");
      }

      state = StateNameUtil.Companion.resolveState(str.toString().trim());
    }

    filterBuilder.setState(state);
  }

  @Override
  public int getScore(String attributePriceRange, int slashCount) {
    // Both patterns accept only letters and hyphens, so a segment with digits or underscores, or
    // one containing near-me, scores 0.
    if (slashCount == 2 && !attributePriceRange.contains("near-me")) {  // could be city/state or neighbourhood_state
      if (attributePriceRange.matches("^[a-zA-Z-]*-[a-zA-Z]*") ||
          attributePriceRange.matches("^[a-zA-Z-]*")) {
        return 200;
      }
    }
    return 0;
  }
}
