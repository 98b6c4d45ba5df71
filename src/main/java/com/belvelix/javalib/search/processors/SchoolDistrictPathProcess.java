/*
 * Reads a numeric school district id from the last hyphen-separated segment of a search path and
 * puts it into the filter builder in place of city and state. The score ranks paths containing
 * "District" above those without.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;

public class SchoolDistrictPathProcess implements ISrpPathProcessor {

    @Override
    public void apply(String path, SearchFilterBuilder builder){

        if (path != null && path.contains("-")) {
            try {
                String segments[] = path.split("-");

                // split drops trailing empty strings, so a path such as "--" gives an empty array
                // and lastIndex of -1. For "Name-District-1234" the last segment is "1234".
                int lastIndex = segments.length - 1;
                if (lastIndex >= 0 && SrpPathProcessors.isNumeric(segments[lastIndex]) && segments[lastIndex] != null) {
                    builder.setSchoolDistrictId(segments[lastIndex]);
                    builder.setCity(null);
                    builder.setState(null);
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public int getScore(String path, int segmentsCount) {
        // The check is case-sensitive, so "district" in lower case scores 0.
        if (path.contains("District")) {
            return 200;
        } else {
            return 0;
        }
    }
}
