/*
 * Reads a "points-" segment into search polygons. The rest of the segment is URL-decoded as UTF-8
 * into text such as "((lat,lng),(lat,lng))", and GeoPolygon.fromString turns that text into the
 * polygons set on the builder.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.GeoPolygon;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.utils.Strings;

import java.net.URLDecoder;

public class PointsPathProcessor implements ISrpPathProcessor {
    private static final String PREFIX = "points-";

    @Override
    public int getScore(String path, int tokenCount) {
        if (Strings.isNonEmpty(path) && path.startsWith(PREFIX)) {
            // Claims the segment on the prefix alone, whatever follows it.
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        if (Strings.isNullOrEmpty(path))
            return;
        // points-((lat,lng),(lat,lng),...), URL encoded by SearchFilterQueryStringGenerator
        try {
            // Decoding must come before parsing, because the brackets and commas arrive
            // percent-encoded.
            String points = URLDecoder.decode(path.substring(PREFIX.length()), "UTF-8");
            searchFilterBuilder.setPolygons(GeoPolygon.fromString(points));
        } catch (Exception e) {
            // Bad encoding or unparseable points are logged here, and no polygons are set.
            RealtorLog.e(e);
        }
    }
}
