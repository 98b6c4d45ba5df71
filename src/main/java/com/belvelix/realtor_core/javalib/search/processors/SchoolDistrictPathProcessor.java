/*
 * Reads one search path segment that ends in a numeric district id. It stores that id, plus a name
 * built from the segment's letter-only words, in the filter builder, and then clears the city and
 * state. getScore claims any segment that contains the word district.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SchoolDistrictPathProcessor implements ISrpPathProcessor {

  /**
   * Handles district path segments of the form {@code <name parts>-district-<numeric id>}.
   */
  @Override
  public void apply(final String attributePriceRange, final SearchFilterBuilder filterBuilder) {
    // only matches if it contains a hyphen
    if (attributePriceRange != null && attributePriceRange.contains("-")) {
      String[] parts = attributePriceRange.split("-");
      try {
        // Only the last hyphen part is taken as the id, and nothing is set if it fails
        // SrpPathProcessors.isNumeric. Any exception in this block is logged and swallowed, so the
        // builder may be left partly updated.
        if (parts.length > 0 && SrpPathProcessors.isNumeric(parts[parts.length - 1])) {
          String districtId = parts[parts.length - 1];
          if (districtId != null) {
            filterBuilder.setSchoolDistrictId(districtId);

            String name = "";
            List<String> partList = new ArrayList<>(Arrays.asList(parts));

            // This removes only the first "district" part, which keeps that word out of the name.
            // For example, lincoln-unified-district-1234 leaves lincoln, unified and 1234; the id
            // fails the letters-only pattern, so the name becomes "lincoln unified " with its
            // trailing space kept.
            partList.remove("district");
            String[] partArr = partList.toArray(new String[0]);
            // join district names
            for (String part : partArr) {
              if (part != null && part.matches("^[a-zA-Z'.()_]*$")) {
                name += part + " ";
              }
            }
            if (name != null) {
              filterBuilder.setSchoolDistrictName(name);
            }

            filterBuilder.setCity(null);
            filterBuilder.setState(null);
          }
        }
      } catch (Exception e) {
        RealtorLog.e(e);
      }
    }
  }

  @Override
  public int getScore(String attributePriceRange, int slashCount) {
    // Any segment containing "district" scores 200 whatever the slashCount, and the segment must
    // be non-null.
    if (attributePriceRange.contains("district")) {
      return 200;
    }
    return 0;
  }
}
