/*
 * Builds the tag strings used for EDW tracking. appendAdSourceTagIfNecessary adds an ad-source
 * pair to an event string when its ad-type parameter names one of four known ad types. The two
 * makeEdwBaseTags methods join key/value fragments from Edw.genKV and Edw.genListingIdKV in a
 * fixed order: listing id, lead id, section, pattern id.
 */
package com.belvelix.realtorlib.tracking;

import com.belvelix.realtorlib.listing.ListingDetail;

public class EdwUtilities {

    /**
     * String.matches must match the whole string, so the leading and trailing .* let the ad-type
     * pair sit anywhere in the event string. Spaces in BASIC's text become an escaped plus, so its
     * form-encoded value matches a literal "+".
     */
    private static final String ADTYP_REGEX = ".*"
            + Edw.Parameter.AD_TYPE
            + "="
            + "("
            + Edw.AdType.SHOWCASE
            + "|"
            + Edw.AdType.FEATURED_HOME
            + "|"
            + Edw.AdType.BASIC.toString().replace(" ", "\\+")
            + "|"
            + Edw.AdType.COBROKE
            + ")"
            + ".*";

    public static String appendAdSourceTagIfNecessary(String eventString) {
        // A null eventString throws here. A string that does not match is returned unchanged.
        if (eventString.matches(ADTYP_REGEX)) {
            eventString = eventString + "&" + Edw.Parameter.AD_SOURCE + "="
                    + "rdc";
        }

        return eventString;
    }

    public static String makeEdwBaseTagsWithListing(ListingDetail listingDetail,
            Edw.PageSection section, EdwPatternId patternId, boolean genLeadId) {
        String listingLeadGUID = null;

        StringBuilder buf = new StringBuilder();
        // For the ask-button pattern, the listing id is left out even when a listing is given.
        // listingLeadGUID then stays null, so the lead id is skipped too.
        if (listingDetail != null && EdwPatternId.EDW_MY_AGENT_ASK_BUTTON_CLICK_PTNID != patternId) {
            buf.append(Edw.genListingIdKV(listingDetail));
            listingLeadGUID = listingDetail.getLeadGuid();
        }

        // The lead id is added only when the listing has a GUID and the caller asked for it.
        if (listingLeadGUID != null && genLeadId) {
            buf.append(Edw.genKV(Edw.Parameter.LEAD_ID, listingLeadGUID));
        }

        if (section != null) {
            buf.append(Edw.genKV(Edw.Parameter.SECTION, section.toString()));
        }

        if (patternId != null) {
            buf.append(Edw.genKV(Edw.Parameter.PATTERN_ID, patternId.toString()));
        }

        return buf.toString();
    }

    /**
     * Gives the same section and pattern fragments as makeEdwBaseTagsWithListing, without listing
     * data. If both arguments are null, it returns "".
     */
    public static String makeEdwBaseTags(Edw.PageSection section, EdwPatternId patternId) {
        StringBuilder buf = new StringBuilder();

        if (section != null) {
            buf.append(Edw.genKV(Edw.Parameter.SECTION, section.toString()));
        }

        if (patternId != null) {
            buf.append(Edw.genKV(Edw.Parameter.PATTERN_ID, patternId.toString()));
        }

        return buf.toString();
    }

}
