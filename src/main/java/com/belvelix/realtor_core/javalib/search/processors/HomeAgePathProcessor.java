/*
 * Sets a home age range from segments starting with "age-", mapping each number through
 * HomeAge.findByValue.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.utils.Strings;

public class HomeAgePathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        if (Strings.isNonEmpty(path) && path.startsWith("age-")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        if (Strings.isNullOrEmpty(path))
            return;
        // age-6
        // age-1+3
        try {
            // Drops the four-character "age-" prefix and splits the rest on a literal plus sign. A
            // trailing empty piece is discarded, so "age-5+" gives one piece.
            String[] splitHomeAge = path.substring(4).split("\\+");
            if (splitHomeAge.length > 0) {
                // With a plus sign, "age-5+" sets only the minimum, and "age-1+3" sets minimum 1
                // and maximum 3. Without a plus sign, "age-6" sets only the maximum.
                if (path.contains("+")) {
                    if (splitHomeAge.length == 1) {
                        searchFilterBuilder.setMinimumHomeAge(HomeAge.findByValue(Integer.parseInt(splitHomeAge[0])));
                    } else if (splitHomeAge.length == 2) {
                        searchFilterBuilder.setMinimumHomeAge(HomeAge.findByValue(Integer.parseInt(splitHomeAge[0])));
                        searchFilterBuilder.setMaximumHomeAge(HomeAge.findByValue(Integer.parseInt(splitHomeAge[1])));
                    }
                } else if (splitHomeAge.length == 1) {
                    searchFilterBuilder.setMaximumHomeAge(HomeAge.findByValue(Integer.parseInt(splitHomeAge[0])));
                }
            }
        } catch (Exception e) {
            // Any failure, such as a non-numeric piece or a path shorter than four characters, is
            // logged and keeps whatever was already set, so "age-1+x" keeps minimum 1.
            RealtorLog.e(e);
        }
    }
}
