/*
 * Sets a minimum bath count from a path segment such as "baths-2". getScore gives 200 when the
 * segment contains "baths" anywhere and 0 otherwise.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;

public class BathsPathProcessor implements ISrpPathProcessor {

    @Override
    public int getScore(String path, int tokenCount) {
        if (path.contains("baths")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        String[] tokens = path.split("-");
        // Only the token after the first dash is read, so "baths-3-x" still gives 3, and "baths"
        // alone sets nothing.
        if (tokens.length > 1 && SrpPathProcessors.isNumeric(tokens[1])) {
            try {
                // A value that Integer.valueOf rejects, such as one beyond int range, is dropped
                // and bathsMin stays unset.
                searchFilterBuilder.setBathsMin(Integer.valueOf(tokens[1]));
            } catch (NumberFormatException ignored) {}
        }
    }
}
