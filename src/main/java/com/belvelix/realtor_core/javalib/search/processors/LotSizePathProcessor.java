/*
 * Sets a lot size range from a segment such as "lot-sqft-5000-10000", mapping the numbers through
 * LotSize.getLotSizeByValue.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.utils.Strings;

public class LotSizePathProcessor implements ISrpPathProcessor {
    @Override
    public int getScore(String path, int tokenCount) {
        if (path.contains("lot-sqft-")) {
            return 200;
        } else {
            return 0;
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        if (Strings.isNullOrEmpty(path))
            return;
        try {
            // Index 9 skips "lot-sqft-", and a split limit of 2 yields at most two pieces.
            // "lot-sqft-1-2-3" gives "1" and "2-3", and the second piece then fails to parse.
            String[] splitLotSize = path.substring(9).split("-", 2);
            if (splitLotSize.length == 2) {
                // The minimum is set before the maximum is parsed, so a bad maximum is logged but
                // the minimum stays.
                searchFilterBuilder.setMinimumLotSize(LotSize.getLotSizeByValue(Integer.parseInt(splitLotSize[0])));
                searchFilterBuilder.setMaximumLotSize(LotSize.getLotSizeByValue(Integer.parseInt(splitLotSize[1])));
            } else if (splitLotSize.length == 1) {
                searchFilterBuilder.setMinimumLotSize(LotSize.getLotSizeByValue(Integer.parseInt(splitLotSize[0])));
            }
        } catch (Exception e) {
            RealtorLog.e(e);
        }
    }
}
