/*
 * Reads a "dom-N" path segment into the filter's days-on-market setting. getScore claims the
 * segment, and apply then gives the text after the prefix to DaysSinceListingOnMarketFeature.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.utils.Strings;

public class DaysOnMarketPathProcessor implements ISrpPathProcessor {
    private static final String PREFIX = "dom-";

    @Override
    public int getScore(String path, int tokenCount) {
        if (Strings.isNonEmpty(path) && path.startsWith(PREFIX)) {
            // Claims any segment with the prefix, whatever follows it. The value is only checked
            // later, in apply.
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        if (Strings.isNullOrEmpty(path))
            return;
        // dom-7
        try {
            // Example: "dom-7" passes "7" to findByValue. apply does not check the prefix itself,
            // so it relies on getScore having picked this processor.
            searchFilterBuilder.setDaysSinceListingOnMarket(
                    DaysSinceListingOnMarketFeature.findByValue(path.substring(PREFIX.length())));
        } catch (Exception e) {
            // A segment shorter than the prefix, or a failed lookup, is logged here, and the
            // filter keeps its earlier value.
            RealtorLog.e(e);
        }
    }
}
