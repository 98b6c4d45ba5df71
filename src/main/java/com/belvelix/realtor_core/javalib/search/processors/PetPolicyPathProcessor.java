/*
 * Sets the pet policy flags on the builder from a segment that starts with "pets-" followed by a
 * numeric code, or that equals "with_petsallowed" ignoring case. getScore gives 200 to either
 * form.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.utils.Strings;

public class PetPolicyPathProcessor implements ISrpPathProcessor {
    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        // Any parse or substring failure, such as "pets-x" or a segment under five characters, is
        // logged and leaves the flags unchanged.
        try {
            if (Strings.isNullOrEmpty(path)) {
                return;
            }

            if (path.equalsIgnoreCase("with_petsallowed")) {
                builder.setAllowsCats(true);
                builder.setAllowsDogs(true);
                return;
            }

            // Drops a five-character prefix such as "pets-": "pets-3" yields 3, which sets both
            // cats and dogs. Codes other than 1, 2, 3, 4 and 8 set nothing.
            int petCode = Integer.parseInt(path.substring(5));

            if (petCode == 1) {
                builder.setAllowsCats(true);
            } else if (petCode == 2) {
                builder.setAllowsDogs(true);
            } else if (petCode == 3) {
                builder.setAllowsCats(true);
                builder.setAllowsDogs(true);
            } else if (petCode == 4) {
                builder.setNoPetsAllowed(true);
            } else if (petCode == 8) {
                builder.setNoPetPolicy(true);
            }
        } catch (Exception e) {
            RealtorLog.e(e);
        }
    }

    @Override
    public int getScore(String path, int remainingPath) {
        // && binds tighter than ||, so this is (non-empty and starts with "pets-") or (non-empty
        // and equals "with_petsallowed").
        if (Strings.isNonEmpty(path) && path.startsWith("pets-") || (Strings.isNonEmpty(path) && path.equalsIgnoreCase("with_petsallowed"))) {
            return 200;
        }
        else {
            return 0;
        }
    }
}
