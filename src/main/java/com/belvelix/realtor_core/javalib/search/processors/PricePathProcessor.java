/*
 * Reads a minimum and a maximum price from the parts of a hyphen-separated segment:
 * "price-100000-500000" sets min 100000 and max 500000. Any part that isNumeric rejects is
 * skipped, which leaves that bound unchanged.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;

public class PricePathProcessor implements ISrpPathProcessor {
    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        String[] split = path.split("-");

        int pathSize = split.length;
        // The length is 0 only when the segment is all hyphens, such as "--"; an empty segment
        // splits into one empty part.
        if (pathSize == 0) {
            return;
        }

        if (pathSize > 1) {
            if (SrpPathProcessors.isNumeric(split[1])) {
                // valueOf can still fail on digits beyond the int range; the failure leaves the
                // minimum unset.
                try {
                    builder.setPriceMin(Integer.valueOf(split[1]));
                } catch (NumberFormatException ignore) {

                }
            }
        }

        if (pathSize > 2) {
            if (SrpPathProcessors.isNumeric(split[2])) {
                try {
                    builder.setPriceMax(Integer.valueOf(split[2]));
                } catch (NumberFormatException nfe) {
                    RealtorLog.e(nfe);
                }
            }
        }
    }

    @Override
    public int getScore(String path, int remainingPath) {
        return path.contains("price-") ? 200 : 0;
    }
}
