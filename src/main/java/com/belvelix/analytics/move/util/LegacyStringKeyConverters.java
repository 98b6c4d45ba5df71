/*
 * Converts legacy analytics key strings into tracking values taken from the tracking model enums,
 * and also offers two small display helpers for co-broke spellings and dates. Each converter is a
 * stateless static switch on the exact, case-sensitive key. Most of them return null for null
 * input and hand back any unlisted key unchanged, so callers get either an enum value or the raw
 * key. toSavedSearchLinkName is the exception: it returns null for unknown keys. toLinkName
 * delegates to toLinkNameWithSource, and joinTrackingKey runs its page group through toPageType
 * before joining.
 */
package com.belvelix.analytics.move.util;

import androidx.annotation.Nullable;

import com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource;
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName;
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
 * Methods for converting legacy string keys to tracking values.
 */
public abstract class LegacyStringKeyConverters {

    /**
     * Only four legacy view keys are rewritten to PageType values. Matching uses String equality,
     * so "mapview" or an already converted value falls to the default and is returned exactly as
     * given.
     */
    @Nullable
    public static String toPageType(final String pageType) {
        if (pageType == null) {
            return null;
        }

        switch (pageType) {
            case "LDP":
                return PageType.LDP.getValue();

            case "MapView":
                return PageType.SRP_MAP.getValue();

            case "MapListView":
                return PageType.SRP_LIST_MAP.getValue();

            case "ListView":
                return PageType.SRP_LIST.getValue();

            default:
                return pageType;
        }
    }

    /**
     * Each multi-spelling target accepts both the display-style key and the upper-case
     * constant-style key. For example, "MapView" and "MAPVIEW" both yield MAP_VIEW's value, which
     * lets callers pass an enum name() straight in. NOTIFICATIONS, LDP_SIMILAR_HOMES and DEEPLINK
     * have only one accepted spelling, and unlisted keys pass through unchanged.
     */
    @Nullable
    public static String toLdpLaunchSource(final String ldpLaunchSource) {
        if (ldpLaunchSource == null) {
            return null;
        }

        // Checking for both key and enum value.
        switch (ldpLaunchSource) {
            case "MAPLISTVIEW":
            case "MapListView":
                return LdpLaunchSource.MAP_LIST_VIEW.getValue();

            case "LISTVIEW":
            case "ListView":
                return LdpLaunchSource.LIST_VIEW.getValue();

            case "MAPVIEW":
            case "MapView":
                return LdpLaunchSource.MAP_VIEW.getValue();

            case "SimilarHomes:FS":
            case "SIMILARHOMES_FS":
                return LdpLaunchSource.SIMILAR_HOMES_FOR_SALE.getValue();

            case "SimilarHomes:NFS":
            case "SIMILARHOMES_NFS":
                return LdpLaunchSource.SIMILAR_HOMES_NOT_FOR_SALE.getValue();

            case "NOTIFICATIONS":
                return LdpLaunchSource.NOTIFICATIONS.getValue();

            case "LDP_SIMILAR_HOMES":
                return LdpLaunchSource.LDP_SIMILAR_HOMES.getValue();

            case "bdp:for-sale:units-ldp":
            case "BDP_FOR_SALE_LDP":
                return LdpLaunchSource.BDP_FOR_SALE_UNITS_LDP.getValue();

            case "bdp:for-rent:units-ldp":
            case "BDP_FOR_RENT_LDP":
                return LdpLaunchSource.BDP_FOR_RENT_UNITS_LDP.getValue();

            case "bdp:off-market:units-ldp":
            case "BDP_OFF_MARKET_LDP":
                return LdpLaunchSource.BDP_OFF_MARKET_UNITS_LDP.getValue();

            case "bdp:recently-sold:units-ldp":
            case "BDP_RECENTLY_SOLD_LDP":
                return LdpLaunchSource.BDP_RECENTLY_SOLD_UNITS_LDP.getValue();

            case "DEEPLINK":
                return LdpLaunchSource.DEEPLINK.getValue();

            default:
                return ldpLaunchSource;
        }
    }

    /**
     * Passes a null source, so the two floor plan cases in toLinkNameWithSource always choose
     * their non-contact-property link names.
     */
    @Nullable
    public static String toLinkName(final String pageGroup, final String pageType) {
        return toLinkNameWithSource(pageGroup, pageType, null);
    }

    /***
     * Returns the link name for a legacy link key, prefixed with the given section.
     *
     * @param pageGroup legacy link key
     * @param pageType  prefix for the link name
     * @param source    {@link Source} name, used for the floor plan links
     */
    @Nullable
    public static String toLinkNameWithSource(
            final String pageGroup,
            final String pageType,
            @Nullable final String source
    ) {
        // Left unassigned here because every switch branch, including default, sets it before the
        // single return at the end.
        String linkName;

        if (pageGroup == null) {
            return null;
        }

        // Checked before the pageType null test, so this key still yields a value when pageType is
        // null. Its prefix is fixed to the for-sale site section rather than taken from pageType.
        if (pageGroup.equals("bdp:lead-cta-email")) {
            linkName = SiteSection.FOR_SALE.getValue() + ":" + LinkName.BDP_PERSISTENT_FOOTER_LEAD_CTA_EMAIL.getValue();
            return linkName;
        }

        // Every remaining key needs pageType for the prefix. A null pageType returns null even for
        // keys that end up in the default branch, which would not have used the prefix.
        if (pageType == null) {
            return null;
        }

        String prefix = pageType + ":";

        // Most cases produce "pageType:" plus a LinkName value. Several append the key itself, one
        // ignores the prefix, and the default returns the key bare. For example, pageType "ldp"
        // with "ldp:btm:crabwalk_next" gives "ldp:ldp:btm:crabwalk_next".
        switch (pageGroup) {
            case "ldp:lead-cta-email":
                linkName = prefix + LinkName.LDP_PERSISTENT_FOOTER_LEAD_CTA_EMAIL.getValue();
                break;

            case "ldp:lead-cta-text":
                linkName = prefix + LinkName.LDP_PERSISTENT_FOOTER_LEAD_CTA_TEXT.getValue();
                break;

            case "ldp:lead-cta-phone":
                linkName = prefix + LinkName.LDP_PERSISTENT_FOOTER_LEAD_CTA_PHONE.getValue();
                break;

            case "feature-details-view:lead-cta-email":
                linkName = prefix + LinkName.LDP_FEATURE_DETAILS_SCREEN_LEAD_CTA_EMAIL.getValue();
                break;

            case "feature-details-view:lead-cta-phone":
                linkName = prefix + LinkName.LDP_FEATURE_DETAILS_SCREEN_LEAD_CTA_PHONE.getValue();
                break;

            case "ldp:additional-info-section:lead-cta-phone":
                linkName = prefix + LinkName.LDP_ADDITIONAL_INFO_LEAD_CTA_PHONE.getValue();
                break;

            case "ldp:open-house-info-section:lead-cta-email":
                linkName = prefix + LinkName.LDP_OPEN_HOUSE_INFO_LEAD_CTA_EMAIL.getValue();
                break;

            case "ldp:open-house-info-section:lead-cta-email_video":
                linkName = prefix + LinkName.LDP_OPEN_HOUSE_INFO_LEAD_CTA_EMAIL_VIDEO.getValue();
                break;

            // This is the only listed case whose result carries no pageType prefix.
            case "updated_feed:neighborhoods:lead_cta_email":
                linkName = LinkName.MY_ACCOUNT_UPDATED_FEED_NEIGHBORHOODS_LEAD_CTA_EMAIL.getValue();
                break;

            case "ldp:top-section-cta:lead-cta-email":
                linkName = prefix + LinkName.LDP_LISTING_SUMMARY_CONTACT_AGENT.getValue();
                break;

            case "ldp:inline-lead-form:call":
                linkName = prefix + LinkName.LDP_INLINE_LEAD_FORM_CALL.getValue();
                break;

            case "ldp:inline-lead-form:send-request":
                linkName = prefix + LinkName.LDP_INLINE_LEAD_FORM_SEND_REQUEST.getValue();
                break;

            // The photo gallery and carousel keys are not mapped to LinkName values; the raw key
            // is appended to the prefix as it stands.
            case "ldp:photo_gallery_listview_inline:lead_cta_email":
                linkName = prefix + pageGroup;
                break;

            case "ldp:photo_gallery_listview_persistent:lead_cta_email":
                linkName = prefix + pageGroup;
                break;

            case "ldp:photo_gallery_listview_persistent:lead_cta_text":
                linkName = prefix + pageGroup;
                break;

            case "ldp:fullscreen_carousel_end:lead_cta_email":
                linkName = prefix + pageGroup;
                break;

            case "ldp:full_screen_photo_carousel_persistent:lead_cta_email":
                linkName = prefix + pageGroup;
                break;

            case "ldp:full_screen_photo_carousel_end:lead_cta_email":
                linkName = prefix + pageGroup;
                break;

            case "ldp:ask-about-this-property-section:lead-cta-phone":
                linkName = prefix + LinkName.LDP_ASK_ABOUT_THIS_PROPERTY_LEAD_CTA_PHONE.getValue();
                break;

            case "ldp:persistent_footer:contact_agent_schedule_tour":
                linkName = prefix + LinkName.LDP_OPEN_HOUSE_BOTTOM_FOOTER.getValue();
                break;

            case "ldp:photo-carousel:lead-cta-email":
                linkName = prefix + LinkName.LDP_PHOTO_CAROUSEL_LEAD_CTA_EMAIL.getValue();
                break;

            case "ldp:top-section-style:lead-cta-email":
                linkName = prefix + LinkName.LDP_LISTING_SUMMARY_STYLE_ASK_AGENT.getValue();
                break;

            case "ldp:photo-carousel-fullscreen-view:lead-cta-email":
                linkName = prefix + LinkName.LDP_FULLSCREEN_PHOTO_CAROUSEL_LEAD_CTA_EMAIL.getValue();
                break;

            case "photo-carousel-fullscreen-view:lead-cta-email":
                linkName = prefix + LinkName.LDP_LARGE_PHOTO_GALLERY_CONTACT_AGENT.getValue();
                break;

            case "floorplan-details-view:lead-cta-email":
                linkName = prefix + LinkName.LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_EMAIL.getValue();
                break;

            case "floorplan-details-view:lead-cta-phone":
                linkName = prefix + LinkName.LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_PHONE.getValue();
                break;

            case "floorplan-details-view:lead-cta-units":
                // A source equal to Source.FLOOR_PLAN's string form selects the contact-property
                // link; any other source, including null, selects the units link. A null source
                // never matches, because equals(null) is false.
                linkName = prefix + (
                        Source.FLOOR_PLAN.toString().equals(source) ?
                                LinkName.LDP_FLOOR_PLAN_LEAD_CTA_CONTACT_PROPERTY.getValue() :
                                LinkName.LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_UNITS.getValue());
                break;

            // Follows the same source rule as the units case, but falls back to the image link
            // instead of the units link.
            case "floorplan-details-view:lead-cta-images":
                linkName = prefix + (
                        Source.FLOOR_PLAN.toString().equals(source) ?
                                LinkName.LDP_FLOOR_PLAN_LEAD_CTA_CONTACT_PROPERTY.getValue() :
                                LinkName.LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_IMAGE.getValue());
                break;

            case "school-details-view:lead-cta-email":
                linkName = prefix + LinkName.LDP_SCHOOL_DETAILS_SCREEN_LEAD_CTA_EMAIL.getValue();
                break;

            case "srp:list-view:card:contact-agent":
                linkName = prefix + LinkName.SRP_LIST_CARD_LEAD_CTA_EMAIL.getValue();
                break;

            case "srp:map-view:card:contact-agent":
                linkName = prefix + LinkName.SRP_MAP_CARD_LEAD_CTA_EMAIL.getValue();
                break;

            case "ldp:property_indicators:builder_promotion_learn_more":
                linkName = prefix + pageGroup;
                break;

            case "ldp:photo-carousel:lead-cta-phone":
                linkName = prefix + LinkName.LDP_PHOTO_CAROUSEL_LEAD_CTA_PHONE.getValue();
                break;

            case "text-lead-form:text-me":
                linkName = prefix + LinkName.LDP_TEXT_LEAD_FORM_TEXT_ME.getValue();
                break;

            case "ldp:btm:crabwalk_button":
            case "ldp:btm:crabwalk_prev":
            case "ldp:btm:crabwalk_next":
                linkName = prefix + pageGroup;
                break;

            case "ldp:neighborhood-section:lead-cta-email":
                linkName = prefix + LinkName.LDP_NEIGHBORHOOD_SECTION_LEAD_CTA_EMAIL.getValue();
                break;

            // Unknown keys come back without the pageType prefix, so their output differs in shape
            // from the mapped cases.
            default:
                linkName = pageGroup;
                break;
        }

        return linkName;
    }

    /**
     * Both "co_broke" and "cobroke" become "co-broke". Null, "co-broke" itself and any other
     * spelling are returned unchanged, and the null check comes first so equals is never called on
     * null.
     */
    public static String normalizeCoBroke(final String coBroke) {
        if (coBroke != null && (coBroke.equals("co_broke") || coBroke.equals("cobroke"))) {
            return "co-broke";
        }
        return coBroke;
    }

    /**
     * Rewrites a year-month-day string into month/day/year order. When parsing fails, the input is
     * returned untouched, and null input returns null because the try block is skipped.
     */
    public static String formatDateForDisplay(final String dateString) {
        String formattedDate = dateString;
        if (dateString != null) {
            try {
                // Fresh formatter instances are created on every call, so no formatter state is
                // shared between threads. parse(String) reads from the start of the text and can
                // ignore trailing characters after a valid date. Locale.US fixes the output digits
                // regardless of device settings.
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateString);
                formattedDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date);
            } catch (ParseException e) {
                // keep the original string
            }
        }
        return formattedDate;
    }

    /**
     * Maps push payload keys to NotificationSourceType values, and unknown keys pass through
     * unchanged. An empty string returns null here, whereas toSearchType returns an empty string
     * unchanged.
     */
    @Nullable
    public static String toNotificationSourceType(String rawData) {
        if (rawData == null || rawData.isEmpty()) {
            return null;
        }

        switch (rawData) {
            case "appboy":
                return NotificationSourceType.BRAZE.getValue();

            case "priceReduced":
                return NotificationSourceType.PRICE_REDUCED.getValue();

            case "newListing":
                return NotificationSourceType.NEW_LISTING.getValue();

            case "savedSearch":
                return NotificationSourceType.SAVED_SEARCH.getValue();

            case "listingAlert":
                return NotificationSourceType.LISTING_ALERT.getValue();

            default:
                return rawData;
        }
    }

    /**
     * Four listing statuses collapse into the single not-for-sale site section. Any other status,
     * such as a for-sale one, is returned unchanged, while null or empty input returns null.
     */
    @Nullable
    public static String toNotForSaleSiteSection(String rawData) {
        if (rawData == null || rawData.isEmpty()) {
            return null;
        }

        switch (rawData) {
            case "off_market":
            case "unknown":
            case "recently_sold":
            case "just_taken_off_market":
                return SiteSection.NOT_FOR_SALE.getValue();
            default:
                return rawData;
        }
    }

    /**
     * Only pageGroup is converted, via toPageType; the other three parts are joined as given. For
     * example, ("a", "MapView", "t", "n") gives "a:" followed by SRP_MAP's value and ":t:n". Any
     * null part appears as the text "null".
     */
    public static String joinTrackingKey(String link, String pageGroup, String pageType, String linkName) {
        return link + ":" + toPageType(pageGroup) + ":" + pageType + ":" + linkName;
    }

    /**
     * Unlike the other converters, an unlisted key yields null rather than being passed through.
     */
    @Nullable
    public static String toSavedSearchLinkName(String rawData) {
        if (rawData == null || rawData.isEmpty()) {
            return null;
        }

        String linkName;
        switch (rawData) {
            case "saved-searches:recommended-search":
                linkName = LinkName.MY_ACCT_SAVED_SEARCHES_RECOMMENDED_SEARCH.getValue();
                break;
            case "saved-searches:delete-saved-search":
                linkName = LinkName.MY_ACCT_SAVED_SEARCHES_DELETE_SEARCH.getValue();
                break;
            case "saved-searches:delete-recommended-search":
                linkName = LinkName.MY_ACCT_SAVED_SEARCHES_DELETE_RECOMMENDED_SEARCH.getValue();
                break;
            case "saved-searches:saved-search":
                linkName = LinkName.MY_ACCT_SAVED_SEARCHES_SAVE_SEARCH.getValue();
                break;
            default:
                // As the last branch, default needs no break; it makes unknown keys produce null.
                linkName = null;
        }
        return linkName;
    }

    /**
     * Several raw kinds share one search type: the three school kinds map to SCHOOL, user-drawn
     * and saved-drawn map to DRAW, and current location and viewport map to GPS. Only null is
     * special-cased, so an empty string reaches the default branch and is returned as "".
     */
    @Nullable
    public static String toSearchType(String rawData) {
        if (rawData == null) {
            return null;
        }

        switch (rawData) {
            case "ADDRESS":
                return SearchType.ADDRESS.getValue();

            case "CITY":
                return SearchType.CITY.getValue();

            case "SCHOOL":
            case "SCHOOL_LEGACY":
            case "SCHOOL_DISTRICT":
                return SearchType.SCHOOL.getValue();

            case "ZIPCODE":
                return SearchType.ZIP.getValue();

            case "MLSID":
                return SearchType.MLS.getValue();

            case "COMMUNITY":
                return SearchType.NEIGHBORHOOD.getValue();

            case "COUNTY":
                return SearchType.COUNTY.getValue();

            case "TOWNSHIP":
                return SearchType.TOWNSHIP.getValue();

            case "USER_DRAWN":
            case "SAVED_DRAWN":
                return SearchType.DRAW.getValue();

            case "RADIUS":
                return SearchType.RADIUS.getValue();

            case "CURRENT_LOCATION":
            case "VIEWPORT":
                return SearchType.GPS.getValue();

            default:
                return rawData;
        }
    }

    /**
     * NOTIF_SETTINGS_FREQ_DISABLED maps to the overall notification toggle link, not to a
     * frequency link. Null or empty input returns null, and unlisted keys pass through unchanged.
     */
    @Nullable
    public static String toSettingsLinkName(String rawData) {
        if (rawData == null || rawData.isEmpty()) {
            return null;
        }

        String linkName;

        switch (rawData) {
            case "EMAIL_SETTINGS_TOGGLE":
                linkName = LinkName.SETTINGS_LANDING_EMAIL_TOGGLE.getValue();
                break;
            case "NOTIF_SETTINGS_FREQ_IMMEDIATE":
                linkName = LinkName.SETTINGS_LANDING_NOTIFICATION_IMMEDIATE.getValue();
                break;
            case "NOTIF_SETTINGS_FREQ_ONCE_A_DAY":
                linkName = LinkName.SETTINGS_LANDING_NOTIFICATION_ONCE_A_DAY.getValue();
                break;
            case "NOTIF_SETTINGS_FREQ_DISABLED":
                linkName = LinkName.SETTINGS_LANDING_NOTIFICATION_OVERALL_TOGGLE.getValue();
                break;
            case "SETTINGS_DO_NOT_SELL_OPT_OUT_OFF":
                linkName = LinkName.SETTINGS_DO_NOT_SELL_OPT_OUT_OFF.getValue();
                break;
            case "SETTINGS_DO_NOT_SELL_OPT_OUT_ON":
                linkName = LinkName.SETTINGS_DO_NOT_SELL_OPT_OUT_ON.getValue();
                break;
            case "SETTINGS_PRIVACY_DATA_OPT_OUT_OFF":
                linkName = LinkName.SETTINGS_PRIVACY_DATA_OPT_OUT_OFF.getValue();
                break;
            case "SETTINGS_PRIVACY_DATA_OPT_OUT_ON":
                linkName = LinkName.SETTINGS_PRIVACY_DATA_OPT_OUT_ON.getValue();
                break;
            default:
                linkName = rawData;
        }
        return linkName;
    }
}
