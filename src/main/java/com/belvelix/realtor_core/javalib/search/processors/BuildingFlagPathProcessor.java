/*
 * Marks the search as buildings only, for a segment that contains "is_building" and whose value
 * after the first dash parses as true.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class BuildingFlagPathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        if (path.contains("is_building")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        String[] tokens = path.split("-");
        if (tokens.length > 1) {
            // Boolean.parseBoolean is true only for "true" in any case. "false" or any other text
            // leaves the builder untouched rather than setting false.
            boolean isBuilding = Boolean.parseBoolean(tokens[1]);
            if (isBuilding) {
                searchFilterBuilder.setIsBuilding(isBuilding);
            }
        }
    }
}
