/*
 * Treats a segment of exactly five digits, or five digits, a hyphen and four digits, as a postal
 * code and stores it on the filter.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.utils.Strings;

public class ZipPathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        // A postal code segment stands alone, e.g. "94105" or "94105-1234".
        if (Strings.isNonEmpty(path) && path.matches("^[0-9]{5}(-[0-9]{4})?$")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        // Stores the segment unchanged, with no format check, so it relies on getScore's pattern
        // having chosen it.
        searchFilterBuilder.setPostalCode(path);
    }
}
