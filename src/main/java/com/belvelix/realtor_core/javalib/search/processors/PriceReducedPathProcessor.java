/*
 * Sets the price-reduced flag. apply accepts "shw-pr" only as the whole segment but finds
 * "show-price-reduced" anywhere, while getScore accepts either token anywhere.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class PriceReducedPathProcessor implements ISrpPathProcessor {
    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        if (!path.equals("shw-pr") && !path.contains("show-price-reduced")) {
            return;
        }

        builder.setPriceReduced(true);
    }

    @Override
    public int getScore(String path, int remainingPath) {
        return (path.contains("shw-pr") || path.contains("show-price-reduced")) ? 200 : 0;
    }
}
