/*
 * Sets a home size range from segments starting with "sqft-". It is built on LambdaPathProcessor
 * with one lambda for the score and one for applying the values.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeSize;
import com.belvelix.realtor_core.javalib.search.LambdaPathProcessor;

public class HomeSizePathProcessor extends LambdaPathProcessor {
    public HomeSizePathProcessor() {
        super(path -> {
            if (path.startsWith("sqft-")) {
                return 200;
            } else {
                return 0;
            }
        }, (path, searchFilterBuilder) -> {
            try {
                // With three or more tokens, "sqft-1000-2000" sets minimum 1000 and maximum 2000
                // through HomeSize.getHomeSizeByValue, and extra tokens are ignored. Two tokens
                // set only the minimum.
                String[] splitHomeSize = path.split("-");
                if (splitHomeSize.length > 2) {
                    searchFilterBuilder.setMinimumHomeSize(HomeSize.getHomeSizeByValue(Integer.parseInt(splitHomeSize[1])));
                    searchFilterBuilder.setMaximumHomeSize(HomeSize.getHomeSizeByValue(Integer.parseInt(splitHomeSize[2])));
                } else if (splitHomeSize.length > 1) {
                    searchFilterBuilder.setMinimumHomeSize(HomeSize.getHomeSizeByValue(Integer.parseInt(splitHomeSize[1])));
                }
            } catch (Exception e) {
                // Parse failures are logged; if only the maximum fails, the minimum stays set.
                RealtorLog.e(e);
            }
        });
    }

}
