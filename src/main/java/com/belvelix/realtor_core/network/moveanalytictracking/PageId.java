/*
 * Lists the page ids reported to analytics. Each of the four constants stores its own name in
 * lower case as the string returned by getPageId.
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

/**
 * Enumeration of pre-determined page id values for analytics tracking.
 */
 
public enum PageId implements TrackingEnum {

    LANDING("landing"),
    CALIBRATION("calibration"),
    CAPTURE("capture"), HELP("help");

    private final String mPageId;

    private PageId(String pageId) {
        mPageId = pageId;
    }

    public String getPageId() {
        return mPageId;
    }


}
