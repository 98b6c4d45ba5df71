/*
 * Turns a path segment such as "beds-2", "beds-2-4" or "beds-studio-3" into minimum and maximum
 * bedroom counts, where "studio" maps to 0. getScore gives 200 whenever the segment contains
 * "beds". apply handles only segments of two or three dash-separated tokens; any other token count
 * sets nothing.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;

public class BedsPathProcessor implements ISrpPathProcessor{

    @Override
    public int getScore(String path, int tokenCount) {
        if (path.contains("beds")) {
            return 200;
        }
        return 0;
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        String[] tokens = path.split("-");

        int length = tokens.length;
        // With a single value, "beds-3" sets only the minimum to 3, while "beds-studio" pins both
        // ends to 0 so only studios match.
        if (length == 2) {
            if (SrpPathProcessors.isNumeric(tokens[1])) {
                setBedMin(searchFilterBuilder, tokens[1]);
            } else if (isParamStudio(tokens[1])) {
                searchFilterBuilder.setBedsMin(0);
                searchFilterBuilder.setBedsMax(0);
            }
        } else if (length == 3) {
            // A numeric first value makes the second token the maximum without checking it first,
            // so "beds-2-x" keeps minimum 2 and logs the parse failure for the maximum.
            if (SrpPathProcessors.isNumeric(tokens[1])) {
                setBedMin(searchFilterBuilder, tokens[1]);
                setBedMax(searchFilterBuilder, tokens[2]);
            } else if (isParamStudio(tokens[1])) {
                searchFilterBuilder.setBedsMin(0);
                // After a studio minimum, the second token may be "studio" again (maximum 0) or a
                // number, so "beds-studio-2" gives 0 to 2; anything else leaves the maximum unset.
                if (isParamStudio(tokens[2])) {
                    searchFilterBuilder.setBedsMax(0);
                } else if (SrpPathProcessors.isNumeric(tokens[2])) {
                    setBedMax(searchFilterBuilder, tokens[2]);
                }
            }
        }

    }

    private boolean isParamStudio(String lowerCasePart) {
        // The match ignores case, so "Studio" and "STUDIO" also count.
        return lowerCasePart != null && lowerCasePart.equalsIgnoreCase("studio");
    }

    /**
     * A parse failure is logged rather than thrown, so one bad token does not stop the rest of the
     * segment being applied.
     */
    private void setBedMin(SearchFilterBuilder searchFilterBuilder, String lowerCasePart) {
        try {
            searchFilterBuilder.setBedsMin(Integer.valueOf(lowerCasePart));
        } catch (NumberFormatException e) {
            RealtorLog.e(e);
        }
    }

    private void setBedMax(SearchFilterBuilder searchFilterBuilder, String lowerCasePart) {
        try {
            searchFilterBuilder.setBedsMax(Integer.valueOf(lowerCasePart));
        } catch (NumberFormatException e) {
            RealtorLog.e(e);
        }
    }


}
