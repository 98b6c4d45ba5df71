/*
 * Parses a school search path segment: the parts before "schools" give a city and state joined by
 * an underscore, the numeric last part becomes the school id, and the remaining letter-only parts
 * form the school name. apply marks the search as a for-sale school area, builds "name, city,
 * state" as both the school name and the location, and clears city and state. extractCityAndState
 * both reads and strips the leading parts of the list that apply shares with it.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SchoolPathProcessor implements ISrpPathProcessor {

  /**
   * Handles school path segments of the form
   * {@code <city>_<state>-schools-<name parts>-<numeric id>}.
   */
  @Override
  public void apply(final String attributePriceRange, final SearchFilterBuilder filterBuilder) {
    // only matches if it contains a hyphen
    if (attributePriceRange != null && attributePriceRange.contains("-")) {
      // This is set before any checks, so the area type stays "school" even when the segment has
      // no numeric id or no schools part.
      filterBuilder.setAreaType("school");

      String[] parts = attributePriceRange.split("-");
      try {
        if (parts.length > 0 && SrpPathProcessors.isNumeric(parts[parts.length - 1])) {
          final String lastPart = parts[parts.length - 1];
          if (lastPart != null) {
            filterBuilder.setPropertyStatus(PropertyStatus.for_sale);
            filterBuilder.setSchoolId(lastPart);
            List<String> partList = new ArrayList<>(Arrays.asList(parts));
            if (partList.contains("schools")) {
              int schoolsIndex = partList.indexOf("schools");
              // For example, with san-jose_ca-schools-lincoln-elementary-5678 the parts before
              // index 2 rejoin as "san jose_ca", and splitting on _ gives city "san jose" and
              // state "ca". Without an underscore, cityStateArr[1] throws, and the catch below
              // logs it after the id and status are already set.
              String cityState = extractCityAndState("", partList, schoolsIndex);
              String[] cityStateArr = cityState.split("_");
              String city = cityStateArr[0];
              String state = cityStateArr[1].trim();
              // The city parts were already dropped, so only lincoln, elementary and 5678 remain
              // after this; the digits fail the pattern and the trimmed name becomes "lincoln
              // elementary".
              partList.remove("schools");
              String name = "";
              String[] partArr = partList.toArray(new String[0]);
              for (String part: partArr) {
                if (part != null && part.matches("^[a-zA-Z'.()_]*$")) {
                  name += part + " ";
                }
              }

              if (!name.isEmpty()) {
                name = name.trim();
                String schoolName = name + ", " + city + ", " + state;
                filterBuilder.setSchoolName(schoolName);
                filterBuilder.setLocation(schoolName);
              }

              filterBuilder.setCity(null);
              filterBuilder.setState(null);
            }
          }
        }
      } catch (Exception e) {
        RealtorLog.e(e);
      }
    }
  }

  @NotNull
  private String extractCityAndState(String cityState, List<String> partList, int indexOfSchool) {
    for (int i = 0; i < indexOfSchool; i++) {
      cityState += partList.get(i) + " ";
    }

    for (int i = 0; i < indexOfSchool; i++) {
      partList.remove(partList.get(0));
    }
    return cityState.trim();
  }

  @Override
  public int getScore(String attributePriceRange, int slashCount) {
    if (attributePriceRange.contains("schools") && !attributePriceRange.contains("schools&layer_options")) {
      return 200;
    }
    return 0;
  }
}
