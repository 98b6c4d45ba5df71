/*
 * Reads a "since" segment into the minimum listed date. The prefix comes from
 * SrpPathProcessors.PATH_IDENTIFIER_SINCE, so the same constant that claims the segment also
 * decides what is stripped from it. The rest is URL-decoded as UTF-8 and stored as the UTC date
 * string.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;
import com.belvelix.realtor_core.utils.Strings;

import java.net.URLDecoder;

public class SincePathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        // Claims the segment on the shared prefix alone; the date text after it is not checked
        // here.
        if (Strings.isNonEmpty(path) && path.startsWith(SrpPathProcessors.PATH_IDENTIFIER_SINCE)) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        if (Strings.isNullOrEmpty(path))
            return;
        // since-<listed date min, UTC>, URL encoded by SearchFilterQueryStringGenerator
        try {
            // The date text arrives percent-encoded. It is decoded before being stored, and no
            // date parsing happens here.
            searchFilterBuilder.setListedDateMinUtcTimeZoneString(
                    URLDecoder.decode(path.substring(SrpPathProcessors.PATH_IDENTIFIER_SINCE.length()), "UTF-8"));
        } catch (Exception e) {
            // Bad percent-encoding is logged here, and the listed-date minimum keeps its earlier
            // value.
            RealtorLog.e(e);
        }
    }
}
