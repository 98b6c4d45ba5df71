/*
 * Clears the builder's property status to null; getScore gives 200 to any segment containing
 * "no-prop-status" and 0 to all others.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class NoPropertyStatusPathProcessor implements ISrpPathProcessor {
    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        builder.setPropertyStatus(null);
    }

    @Override
    public int getScore(String path, int remainingPath) {
        return path.contains("no-prop-status") ? 200 : 0;
    }
}
