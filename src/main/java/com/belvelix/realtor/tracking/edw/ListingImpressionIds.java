/*
 * Holds two lists of analytics page items, one for the first results page and one for the second,
 * each created with the page record count as its starting capacity.
 */
package com.belvelix.realtor.tracking.edw;

import com.belvelix.hammerlytics.AnalyticEvent;

import java.util.ArrayList;

/**
 * Stores the Impressions
 */
public class ListingImpressionIds {

    public final ArrayList<AnalyticEvent.PageItem> firstPageItems = new ArrayList<>(EdwConstants
                                                                                            .pageRecordCount);

    public final ArrayList<AnalyticEvent.PageItem> secondPageItems = new ArrayList<>(EdwConstants
                                                                                             .pageRecordCount);
}
