package com.belvelix.realtor_core.network.tracking.enums;

/**
 * toString returns the label. fromString reverses it, so labels must stay unique across constants.
 */
public enum LdpLaunchSource implements TrackingEnum {

    //srp list and map view
    MAPVIEW("MapView"),
    LISTVIEW("ListView"),
    MAPLISTVIEW("MapListView"),
    RECENTLY_VIEWED_LISTINGS("recently_viewed"),

    //Home Feed
    FEED_MAPVIEW("FeedMapView"),
    FEED_LISTVIEW("FeedListView"),
    UPDATEDFEED("UpdatedFeed"),
    SRPUPDATEDFEED("SRPUpdatedFeed"),
    SIMILARHOMES_FS("SimilarHomes:FS"),
    SIMILARHOMES_NFS("SimilarHomes:NFS"),

    //bdp
    BDP_FOR_SALE_LDP("bdp:for-sale:units-ldp"),
    BDP_FOR_RENT_LDP("bdp:for-rent:units-ldp"),
    BDP_RECENTLY_SOLD_LDP("bdp:recently-sold:units-ldp"),
    BDP_OFF_MARKET_LDP("bdp:off-market:units-ldp"),
    //notifications
    NOTIFICATIONS("notifications"),

    //misc - launch sources
    DEEPLINK("deeplink"),
    AppInvite("AppInvite"),
    DynamicLink("DynamicLink"),
    LDP_SIMILAR_HOMES("ldp:similar_homes"),
    ONE_TAP_SIMILAR_HOMES("one_tap:similar_homes"),
    LDP("ldp"),
    MENU("menu"),
    COMMUNITY_HOMES_AVAILABLE("community_homes_available"),
    COMMUNITY_DETAILS_PAGE("community_details_page"),
    UNKNOWN("unknown");

    private final String mSourceType;

    LdpLaunchSource(String sourceType) {
        this.mSourceType = sourceType;
    }


    /**
     * Converts the given page type key to the matching launch source.
     * @param pageType page type key
     * @return the corresponding LdpLaunchSource to the given string key, or UNKNOWN if none matches
     */
    public static LdpLaunchSource fromPageTypeString(String pageType) {
        // Keys are page-type names, not labels, and matching is case-sensitive. A null pageType
        // throws NullPointerException, and any unlisted key gives UNKNOWN.
        switch (pageType) {
            case "SRP_MAP":
                return MAPVIEW;
            case "SRP_LIST_MAP":
                return MAPLISTVIEW;
            case "SRP_LIST":
                return LISTVIEW;
            case "LDP":
                return LDP;
            case "NOTIFICATIONS":
                return NOTIFICATIONS;
            case "UPDATED_FEED":
                return UPDATEDFEED;
            case "MENU":
                return MENU;
            // BDP always maps to the for-sale constant; the other bdp sources are never returned
            // by this method.
            case "BDP":
                return BDP_FOR_SALE_LDP;
            default:
                return UNKNOWN;
        }
    }

    /**
     * returns the enum whose source type string matches the given string, or null if none does
     */
    public static LdpLaunchSource fromString(String type) {
        // Compares against labels, case-sensitive, and returns the first match in declaration
        // order. Null input matches nothing and yields null.
        for (LdpLaunchSource enumType : LdpLaunchSource.values()) {
            if (enumType.toString().equals(type)) {
                return enumType;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mSourceType;
    }
}
