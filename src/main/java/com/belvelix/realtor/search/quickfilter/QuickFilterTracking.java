package com.belvelix.realtor.search.quickfilter;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.network.moveanalytictracking.PageType;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import java.util.Locale;

/**
 * Clicks inside a quick filter dialog, sent as quick filter clicks whose link name reads
 * page:quickFilter:filter:click, e.g. "srp_map:quickFilter:bed_bath:beds:max".
 */
public final class QuickFilterTracking {

    private QuickFilterTracking() {
    }

    public static void sendQuickFilterScreenExit(QuickFilter quickFilter, PageType pageType) {
        send(quickFilter, pageType, "exit");
    }

    public static void sendQuickFilterScreenCancel(QuickFilter quickFilter, PageType pageType) {
        send(quickFilter, pageType, "cancel");
    }

    public static void sendQuickFilterScreenReset(QuickFilter quickFilter, PageType pageType) {
        send(quickFilter, pageType, "reset");
    }

    /**
     * @param beds true for the bedroom selector, false for bathrooms
     * @param max  true when the upper end moved, false for the lower end
     */
    public static void sendBedBathQuickFilterScreenMinMax(QuickFilter quickFilter, PageType pageType,
                                                          boolean beds, boolean max) {
        send(quickFilter, pageType, (beds ? "beds" : "baths") + ":" + (max ? "max" : "min"));
    }

    private static void send(QuickFilter quickFilter, PageType pageType, String click) {
        String page = pageType != null ? pageType.getPageType() : null;
        String filter = quickFilter != null ? quickFilter.name().toLowerCase(Locale.US) : null;
        new AnalyticEventBuilder().setAction(Action.QUICK_FILTER_CLICK)
                .setPageType(page)
                .setLinkName(page + ":quickFilter:" + filter + ":" + click)
                .send();
    }
}
