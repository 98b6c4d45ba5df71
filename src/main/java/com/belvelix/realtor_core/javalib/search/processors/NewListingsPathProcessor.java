/*
 * Limits the search to the newest listings.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class NewListingsPathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        if (path.contains("shw-nl") || path.contains("show-newest-listings")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        // The short form "shw-nl" must match exactly, while "show-newest-listings" is accepted
        // anywhere in the segment. Only the new-listings flag is set, and the status is left as it
        // is.
        if (path.equals("shw-nl") || path.contains("show-newest-listings")) {
            searchFilterBuilder.setIsNewListingsOnly(true);
        }
    }
}
