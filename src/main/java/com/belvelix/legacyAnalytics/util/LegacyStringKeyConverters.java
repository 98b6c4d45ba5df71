/*
 * Converts raw tracking strings from the app into the dictionary values analytics expects. Most
 * methods match a known input in a switch and return the getValue() of a constant from the move
 * analytic tracking models. Every method is static and keeps no state; the only field is the
 * CO_BROKE constant. Most converters return null for null input, some also for empty input, and
 * hand unknown input back unchanged rather than failing. saveSharePlacementConverter builds on
 * currentViewConverter, and the two-argument leadPlacementConverter delegates to the
 * three-argument form.
 */
package com.belvelix.legacyAnalytics.util;

import com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource;
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName;
import com.belvelix.realtor_core.models.moveanalytictracking.LoginType;
import com.belvelix.realtor_core.models.moveanalytictracking.NotificationSourceType;
import com.belvelix.realtor_core.models.moveanalytictracking.PageType;
import com.belvelix.realtor_core.models.moveanalytictracking.SearchType;
import com.belvelix.realtor_core.models.moveanalytictracking.SiteSection;
import com.belvelix.realtor_core.network.tracking.enums.Source;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Utility class, provides stateless methods to convert strings to supported dictionary keys
 */
@SuppressWarnings("UnknownNullness")
public class LegacyStringKeyConverters {
    /**
     * Canonical lead type that leadTypeConverter returns for both the underscore spelling and the
     * spelling with no separator.
     */
    private static final String CO_BROKE = "co-broke";

    /**
     * A private constructor keeps the class from being instantiated, since every member is static.
     */
    private LegacyStringKeyConverters() {
    }

    /**
     * Maps a view name to its page type value. The null check must come before the switch, because
     * switching on a null String throws NullPointerException. Matching is case-sensitive, so any
     * name not listed exactly, including a differently cased one, is returned as given.
     */
    public static String currentViewConverter(String currentView) {
        if (currentView == null) return null;

        switch (currentView) {
            case "MapListView":
                return PageType.SRP_LIST_MAP.getValue();
            case "MapView":
                return PageType.SRP_MAP.getValue();
            case "LDP":
                return PageType.LDP.getValue();
            case "ListView":
                return PageType.SRP_LIST.getValue();
            default:
                return currentView;
        }
    }

    /**
     * Picks a share placement suffix from the page type. LDP gets the top-listing suffix, any of
     * the three SRP page types gets the card suffix, and anything else, including null, gets an
     * empty string. Calling equals on the constant side keeps a null pageType from throwing. The
     * input is compared against PageType values, so pass a converted page type such as
     * currentViewConverter's result, not a raw view name.
     */
    public static String getSharePlacementPostfix(String pageType) {
        if (PageType.LDP.getValue().equals(pageType)) {
            return "top:listing";
        } else if (PageType.SRP_LIST.getValue().equals(pageType) || PageType.SRP_MAP.getValue().equals(pageType) || PageType.SRP_LIST_MAP.getValue().equals(pageType)) {
            return "card:listing";
        } else {
            return "";
        }
    }

    /**
     * Accepts two spellings of most launch sources: the mixed-case or colon form and the
     * upper-case constant form. For example, "MapListView" and "MAPLISTVIEW" both give the map
     * list view value. Anything unmatched is returned unchanged.
     */
    public static String launchSourceConverter(String launchSource) {
        if (launchSource == null) return null;

        switch (launchSource) {
            case "MapListView":
            case "MAPLISTVIEW":
                return LdpLaunchSource.MAP_LIST_VIEW.getValue();
            case "BDP_FOR_SALE_LDP":
            case "bdp:for-sale:units-ldp":
                return LdpLaunchSource.BDP_FOR_SALE_UNITS_LDP.getValue();
            case "BDP_RECENTLY_SOLD_LDP":
            case "bdp:recently-sold:units-ldp":
                return LdpLaunchSource.BDP_RECENTLY_SOLD_UNITS_LDP.getValue();
            case "LISTVIEW":
            case "ListView":
                return LdpLaunchSource.LIST_VIEW.getValue();
            case "MapView":
            case "MAPVIEW":
                return LdpLaunchSource.MAP_VIEW.getValue();
            case "NOTIFICATIONS":
                return LdpLaunchSource.NOTIFICATIONS.getValue();
            case "LDP_SIMILAR_HOMES":
                return LdpLaunchSource.LDP_SIMILAR_HOMES.getValue();
            case "SIMILARHOMES_FS":
            case "SimilarHomes:FS":
                return LdpLaunchSource.SIMILAR_HOMES_FOR_SALE.getValue();
            case "SIMILARHOMES_NFS":
            case "SimilarHomes:NFS":
                return LdpLaunchSource.SIMILAR_HOMES_NOT_FOR_SALE.getValue();
            case "BDP_OFF_MARKET_LDP":
            case "bdp:off-market:units-ldp":
                return LdpLaunchSource.BDP_OFF_MARKET_UNITS_LDP.getValue();
            case "BDP_FOR_RENT_LDP":
            case "bdp:for-rent:units-ldp":
                return LdpLaunchSource.BDP_FOR_RENT_UNITS_LDP.getValue();
            case "DEEPLINK":
                return LdpLaunchSource.DEEPLINK.getValue();
            default:
                return launchSource;
        }
    }

    /**
     * Convenience overload that passes a null source. Because of that, the floorplan image and
     * unit placements never take the FLOOR_PLAN branch through this method.
     */
    public static String leadPlacementConverter(String originalPlacement, String pageType) {
        return leadPlacementConverter(originalPlacement, pageType, null);
    }

    /**
     * Normalises the two listed co-broke spellings to CO_BROKE. Every other value, including the
     * hyphenated form itself, is returned unchanged.
     */
    public static String leadTypeConverter(String leadType) {
        if (leadType == null) return null;

        if (leadType.equals("co_broke") || leadType.equals("cobroke")) {
            return CO_BROKE;
        }

        return leadType;
    }

    /**
     * Reformats a year-month-day server date into month/day/year form. Input that fails to parse
     * is returned as is rather than dropped, so callers always get some string back for non-null
     * input.
     */
    public static String moveInDateConverter(String moveInDate) {
        if (moveInDate == null) return null;
        try {
            // New SimpleDateFormat instances are created on every call because SimpleDateFormat is
            // not thread-safe, so one shared static formatter could not be used from several
            // threads. Locale.US keeps the pattern independent of the device locale. parse(String)
            // is lenient by default and may stop before the end of the text, so some malformed
            // inputs are reformatted instead of falling into the catch.
            Date serverDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(moveInDate);
            return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(serverDate);
        } catch (ParseException ex) {
            return moveInDate;
        }
    }

    /**
     * Here null and empty input both return null, whereas currentViewConverter passes an empty
     * string through. Known notification sources map to NotificationSourceType values, and unknown
     * ones are returned unchanged.
     */
    public static String notificationSourceTypeConverter(String notificationSourceType) {
        if (notificationSourceType == null || notificationSourceType.isEmpty()) return null;

        switch (notificationSourceType) {
            case "appboy":
                return NotificationSourceType.BRAZE.getValue();
            case "savedSearch":
                return NotificationSourceType.SAVED_SEARCH.getValue();
            case "priceReduced":
                return NotificationSourceType.PRICE_REDUCED.getValue();
            case "newListing":
                return NotificationSourceType.NEW_LISTING.getValue();
            case "listingAlert":
                return NotificationSourceType.LISTING_ALERT.getValue();
            default:
                return notificationSourceType;
        }
    }

    /**
     * Four backend statuses collapse into the single not-for-sale site section value. Any other
     * status, such as "for_sale", is returned as given.
     */
    public static String propertyStatusConverter(String propertyStatus) {
        if (propertyStatus == null || propertyStatus.isEmpty()) return null;
        switch (propertyStatus) {
            case "off_market":
            case "unknown":
            case "recently_sold":
            case "just_taken_off_market":
                return SiteSection.NOT_FOR_SALE.getValue();
            default:
                return propertyStatus;
        }
    }

    /**
     * Maps the two short registration codes to login type values. Null or empty input returns
     * null, and anything else passes through.
     */
    public static String registeredUserActivityConverter(String registeredUser) {
        if (registeredUser == null || registeredUser.isEmpty()) return null;

        switch (registeredUser) {
            case "fb":
                return LoginType.FACEBOOK_SIGN_UP.getValue();
            case "rdc":
                return LoginType.REGISTERED_USER.getValue();
            default:
                return registeredUser;
        }
    }

    /**
     * Joins four parts with ':' in the order actionType, converted view, property and pageType.
     * Only currentView goes through a converter. String concatenation turns a null part into the
     * text "null"; a null currentView therefore yields "null" in the second position, because
     * currentViewConverter returns null for it.
     */
    public static String saveSharePlacementConverter(String actionType, String currentView, String property, String pageType) {
        String page = LegacyStringKeyConverters.currentViewConverter(currentView);
        return actionType + ":"
                + page + ":"
                + property + ":"
                + pageType;
    }

    /**
     * Unlike most converters, an unrecognised link name returns null instead of passing through.
     * Only the four listed saved-search actions produce a value.
     */
    public static String savedSearchesLinkNameConverter(String linkName) {
        if (linkName == null || linkName.isEmpty()) return null;

        switch (linkName) {
            case "saved-searches:saved-search":
                return LinkName.MY_ACCT_SAVED_SEARCHES_SAVE_SEARCH.getValue();
            case "saved-searches:delete-saved-search":
                return LinkName.MY_ACCT_SAVED_SEARCHES_DELETE_SEARCH.getValue();
            case "saved-searches:recommended-search":
                return LinkName.MY_ACCT_SAVED_SEARCHES_RECOMMENDED_SEARCH.getValue();
            case "saved-searches:delete-recommended-search":
                return LinkName.MY_ACCT_SAVED_SEARCHES_DELETE_RECOMMENDED_SEARCH.getValue();
            default:
                return null;
        }
    }

    /**
     * Backend search types map onto analytics search types, and several inputs share one output.
     * For example, VIEWPORT and CURRENT_LOCATION both give GPS, USER_DRAWN and SAVED_DRAWN both
     * give DRAW, and all three school variants give SCHOOL. Unmatched types pass through.
     */
    public static String searchTypeConverter(String searchType) {
        if (searchType == null) return null;

        switch (searchType) {
            case "COUNTY":
                return SearchType.COUNTY.getValue();
            case "CITY":
                return SearchType.CITY.getValue();
            case "ADDRESS":
                return SearchType.ADDRESS.getValue();
            case "ZIPCODE":
                return SearchType.ZIP.getValue();
            case "COMMUNITY":
                return SearchType.NEIGHBORHOOD.getValue();
            case "VIEWPORT":
            case "CURRENT_LOCATION":
                return SearchType.GPS.getValue();
            case "USER_DRAWN":
            case "SAVED_DRAWN":
                return SearchType.DRAW.getValue();
            case "MLSID":
                return SearchType.MLS.getValue();
            case "TOWNSHIP":
                return SearchType.TOWNSHIP.getValue();
            case "RADIUS":
                return SearchType.RADIUS.getValue();
            case "SCHOOL_DISTRICT":
                return SearchType.SCHOOL.getValue();
            case "SCHOOL":
                return SearchType.SCHOOL.getValue();
            case "SCHOOL_LEGACY":
                return SearchType.SCHOOL.getValue();
            default:
                return searchType;
        }
    }

    /**
     * Settings link names map one-to-one onto LinkName values. Null or empty input returns null,
     * and unknown names pass through.
     */
    public static String settingsLinkNameConverter(String linkName) {
        if (linkName == null || linkName.isEmpty()) return null;

        switch (linkName) {
            case "EMAIL_SETTINGS_TOGGLE":
                return LinkName.SETTINGS_LANDING_EMAIL_TOGGLE.getValue();
            case "NOTIF_SETTINGS_FREQ_DISABLED":
                return LinkName.SETTINGS_LANDING_NOTIFICATION_OVERALL_TOGGLE.getValue();
            case "NOTIF_SETTINGS_FREQ_IMMEDIATE":
                return LinkName.SETTINGS_LANDING_NOTIFICATION_IMMEDIATE.getValue();
            case "NOTIF_SETTINGS_FREQ_ONCE_A_DAY":
                return LinkName.SETTINGS_LANDING_NOTIFICATION_ONCE_A_DAY.getValue();
            case "SETTINGS_DO_NOT_SELL_OPT_OUT_ON":
                return LinkName.SETTINGS_DO_NOT_SELL_OPT_OUT_ON.getValue();
            case "SETTINGS_DO_NOT_SELL_OPT_OUT_OFF":
                return LinkName.SETTINGS_DO_NOT_SELL_OPT_OUT_OFF.getValue();
            case "SETTINGS_PRIVACY_DATA_OPT_OUT_ON":
                return LinkName.SETTINGS_PRIVACY_DATA_OPT_OUT_ON.getValue();
            case "SETTINGS_PRIVACY_DATA_OPT_OUT_OFF":
                return LinkName.SETTINGS_PRIVACY_DATA_OPT_OUT_OFF.getValue();
            default:
                return linkName;
        }
    }

    /**
     * Builds a lead placement, in most cases as pageType, a colon and a LinkName value. The BDP
     * email placement is checked before the pageType null check. It therefore resolves even
     * without a page type, and it uses the for-sale site section as its prefix instead of
     * pageType.
     */
    public static String leadPlacementConverter(String originalPlacement, String pageType, String source) {
        if (originalPlacement == null) return null;

        if (originalPlacement.equals("bdp:lead-cta-email")) {
            return SiteSection.FOR_SALE.getValue() + ":" + LinkName.BDP_PERSISTENT_FOOTER_LEAD_CTA_EMAIL.getValue();
        }

        // Every other placement needs a page type for its prefix. Without one the result is null,
        // even for placements the switch would otherwise return unchanged.
        if (pageType == null) {
            return null;
        }

        String prefix = pageType + ":";

        switch (originalPlacement) {
            case "ldp:full_screen_photo_carousel_end:lead_cta_email":
            case "ldp:fullscreen_carousel_end:lead_cta_email":
            case "ldp:full_screen_photo_carousel_persistent:lead_cta_email":
            case "ldp:photo_gallery_listview_persistent:lead_cta_email":
            case "ldp:photo_gallery_listview_persistent:lead_cta_text":
            case "ldp:photo_gallery_listview_inline:lead_cta_email":
            case "ldp:property_indicators:builder_promotion_learn_more":
            case "ldp:btm:crabwalk_button":
            case "ldp:btm:crabwalk_prev":
            case "ldp:btm:crabwalk_next":
                // These placements are already in final form and only get the prefix. For example,
                // with pageType "ldp", "ldp:btm:crabwalk_next" becomes
                // "ldp:ldp:btm:crabwalk_next".
                return prefix + originalPlacement;
            case "ldp:lead-cta-email":
                return prefix + LinkName.LDP_PERSISTENT_FOOTER_LEAD_CTA_EMAIL.getValue();
            case "ldp:persistent_footer:contact_agent_schedule_tour":
                return prefix + LinkName.LDP_OPEN_HOUSE_BOTTOM_FOOTER.getValue();
            case "ldp:lead-cta-text":
                return prefix + LinkName.LDP_PERSISTENT_FOOTER_LEAD_CTA_TEXT.getValue();
            case "ldp:lead-cta-phone":
                return prefix + LinkName.LDP_PERSISTENT_FOOTER_LEAD_CTA_PHONE.getValue();
            case "ldp:photo-carousel:lead-cta-email":
                return prefix + LinkName.LDP_PHOTO_CAROUSEL_LEAD_CTA_EMAIL.getValue();
            case "ldp:photo-carousel:lead-cta-phone":
                return prefix + LinkName.LDP_PHOTO_CAROUSEL_LEAD_CTA_PHONE.getValue();
            case "photo-carousel-fullscreen-view:lead-cta-email":
                return prefix + LinkName.LDP_LARGE_PHOTO_GALLERY_CONTACT_AGENT.getValue();
            case "ldp:photo-carousel-fullscreen-view:lead-cta-email":
                return prefix + LinkName.LDP_FULLSCREEN_PHOTO_CAROUSEL_LEAD_CTA_EMAIL.getValue();
            case "ldp:top-section-cta:lead-cta-email":
                return prefix + LinkName.LDP_LISTING_SUMMARY_CONTACT_AGENT.getValue();
            case "ldp:top-section-style:lead-cta-email":
                return prefix + LinkName.LDP_LISTING_SUMMARY_STYLE_ASK_AGENT.getValue();
            case "ldp:additional-info-section:lead-cta-phone":
                return prefix + LinkName.LDP_ADDITIONAL_INFO_LEAD_CTA_PHONE.getValue();
            case "feature-details-view:lead-cta-email":
                return prefix + LinkName.LDP_FEATURE_DETAILS_SCREEN_LEAD_CTA_EMAIL.getValue();
            case "feature-details-view:lead-cta-phone":
                return prefix + LinkName.LDP_FEATURE_DETAILS_SCREEN_LEAD_CTA_PHONE.getValue();
            case "floorplan-details-view:lead-cta-images":
                // When source equals the string form of Source.FLOOR_PLAN, the images and units
                // placements both map to the contact-property link. Otherwise each keeps its own
                // details-screen link. Comparing from the constant side lets source be null.
                return prefix + (Source.FLOOR_PLAN.toString().equals(source) ? LinkName.LDP_FLOOR_PLAN_LEAD_CTA_CONTACT_PROPERTY.getValue() : LinkName.LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_IMAGE.getValue());
            case "floorplan-details-view:lead-cta-units":
                return prefix + (Source.FLOOR_PLAN.toString().equals(source) ? LinkName.LDP_FLOOR_PLAN_LEAD_CTA_CONTACT_PROPERTY.getValue() : LinkName.LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_UNITS.getValue());
            case "floorplan-details-view:lead-cta-email":
                return prefix + LinkName.LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_EMAIL.getValue();
            case "floorplan-details-view:lead-cta-phone":
                return prefix + LinkName.LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_PHONE.getValue();
            case "school-details-view:lead-cta-email":
                return prefix + LinkName.LDP_SCHOOL_DETAILS_SCREEN_LEAD_CTA_EMAIL.getValue();
            case "ldp:open-house-info-section:lead-cta-email":
                return prefix + LinkName.LDP_OPEN_HOUSE_INFO_LEAD_CTA_EMAIL.getValue();
            case "ldp:ask-about-this-property-section:lead-cta-phone":
                return prefix + LinkName.LDP_ASK_ABOUT_THIS_PROPERTY_LEAD_CTA_PHONE.getValue();
            case "ldp:open-house-info-section:lead-cta-email_video":
                return prefix + LinkName.LDP_OPEN_HOUSE_INFO_LEAD_CTA_EMAIL_VIDEO.getValue();
            case "ldp:neighborhood-section:lead-cta-email":
                return prefix + LinkName.LDP_NEIGHBORHOOD_SECTION_LEAD_CTA_EMAIL.getValue();
            // This case ignores pageType and uses a fixed for_rent prefix, though pageType must
            // still be non-null to reach this point.
            case "fees_and_terms:more_details:email_property":
                return "for_rent:" + LinkName.LDP_FEES_TERMS_DETAILS_SCREEN_LEAD_CTA.getValue();
            case "ldp:inline-lead-form:call":
                return prefix + LinkName.LDP_INLINE_LEAD_FORM_CALL.getValue();
            case "ldp:inline-lead-form:send-request":
                return prefix + LinkName.LDP_INLINE_LEAD_FORM_SEND_REQUEST.getValue();
            case "text-lead-form:text-me":
                return prefix + LinkName.LDP_TEXT_LEAD_FORM_TEXT_ME.getValue();
            case "srp:list-view:card:contact-agent":
                return prefix + LinkName.SRP_LIST_CARD_LEAD_CTA_EMAIL.getValue();
            case "srp:map-view:card:contact-agent":
                return prefix + LinkName.SRP_MAP_CARD_LEAD_CTA_EMAIL.getValue();
            // This placement is returned with no prefix at all, yet pageType must still be
            // non-null because of the earlier check.
            case "updated_feed:neighborhoods:lead_cta_email":
                return LinkName.MY_ACCOUNT_UPDATED_FEED_NEIGHBORHOODS_LEAD_CTA_EMAIL.getValue();
            // Unmatched placements are returned unchanged and without the pageType prefix, unlike
            // every matched case except the updated-feed one.
            default:
                return originalPlacement;
        }
    }
}
