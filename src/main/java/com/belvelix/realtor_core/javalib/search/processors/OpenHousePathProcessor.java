/*
 * Sets a two-week open-house date window when the segment contains "shw-oh" or "show-open-house";
 * getScore accepts the same two tokens, so apply acts on every segment it scores.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.utils.DateUtils;

import java.util.Date;

public class OpenHousePathProcessor implements ISrpPathProcessor {
    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        // Containment match for both the short and the long form, as getScore accepts them.
        if (!path.contains("shw-oh") && !path.contains("show-open-house")) {
            return;
        }

        // The window runs from the DateUtils start point to 14 × 24 × 60 × 60 × 1000 =
        // 1,209,600,000 ms later; the long literal keeps the product out of int overflow.
        Date now = DateUtils.CreateDate.getMidnightMorningLocalTimeZone();
        builder.setOpenHouseDateMin(now);
        // two weeks ahead
        builder.setOpenHouseDateMax(new Date(now.getTime() + (14L * 24 * 60 * 60 * 1000)));
    }

    @Override
    public int getScore(String path, int remainingPath) {
        return (path.contains("shw-oh") || path.contains("show-open-house")) ? 200 : 0;
    }
}
