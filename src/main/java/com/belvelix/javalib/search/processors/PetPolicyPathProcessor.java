/*
 * Reads pet rules from a segment that is either the fixed text "with_petsallowed" or "pets-"
 * followed by a numeric code. The fixed text is compared without regard to case in both methods,
 * while the prefix test in getScore is case-sensitive.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.search.ISrpPathProcessor;
import com.belvelix.utils.Strings;

public class PetPolicyPathProcessor implements ISrpPathProcessor {

  private static final String PET_POLICY_PREFIX = "pets-";
  private static final String CATS_ALLOWED_DOGS_ALLOWED_PET_POLICY_IDENTIFIER = "with_petsallowed";

  @Override
  public int getScore(String path, int index) {
    if ((Strings.isNonEmpty(path) && path.startsWith(PET_POLICY_PREFIX))
        || (Strings.isNonEmpty(path) && path.equalsIgnoreCase(CATS_ALLOWED_DOGS_ALLOWED_PET_POLICY_IDENTIFIER))) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    if (Strings.isEmpty(path)) {
      return;
    }

    if (path.equalsIgnoreCase(CATS_ALLOWED_DOGS_ALLOWED_PET_POLICY_IDENTIFIER)) {
      searchFilterBuilder.setAllowsCats(true);
      searchFilterBuilder.setAllowsDogs(true);
      // Returning here keeps the substring parse below from running on text that has no "pets-"
      // prefix.
      return;
    }
    try {
      // Offset 5 is the length of "pets-", so "pets-3" parses to 3 and allows both cats and dogs.
      // Non-numeric text after the prefix throws, is printed, and leaves the builder unchanged.
      int policyCode = Integer.parseInt(path.substring(5));
      // Only codes 1, 2, 3, 4 and 8 have cases; any other code, such as 5, sets nothing.
      switch (policyCode) {
        case 1:
          searchFilterBuilder.setAllowsCats(true);
          break;
        case 2:
          searchFilterBuilder.setAllowsDogs(true);
          break;
        case 3:
          searchFilterBuilder.setAllowsCats(true);
          searchFilterBuilder.setAllowsDogs(true);
          break;
        case 4:
          searchFilterBuilder.setNoPetsAllowed(true);
          break;
        case 8:
          searchFilterBuilder.setNoPetPolicy(true);
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
