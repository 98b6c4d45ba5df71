/*
 * Lists tracked links and buttons, each with a short code that toString returns in place of the
 * constant name. For example, SAVE_LISTING prints SvLtgLnk and PHOTO_SWIPE_NEXT prints nxt. The
 * codes mix letter cases, so any match on them must keep the exact case.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum LinkElement implements TrackingEnum {
    NEW_SEARCH("SNSBtn"),
    REFINE_SEARCH("rsrchb"),
    HOMES_FOR_SALE("HFSBtn"),
    OPEN_HOUSES("OHBtn"),
    HOMES_FOR_RENT("HFRBtn"),
    SIGN_IN("SgInBtn"),
    REGISTER("RegBtn"),
    LISTING_PHOTO("LtgPhoto"),
    PHONE_OFFICE("OfCalBtn"),
    PHONE_AGENT("AgCalBtn"),
    SEND_FRIEND("s2frlnk"),
    SEND_AGENT("s2Alnk"),
    ASK_A_QUESTION("AskAQBtn"),
    ASK_A_QUESTION_MODAL("AskAQModal"),
    ASK_A_QUESTION_COBROKE("AskAQEmb"),
    REQUEST_DETAILS("RMDModal"),
    SAVE_LISTING("SvLtgLnk"),
    DIRECTIONS("GtDirLnk"),
    VIEW_ON_MAP("VwMpLnk"),
    PHOTO_SWIPE_PREVIOUS("prv"),
    PHOTO_SWIPE_NEXT("nxt"),
    LISTING_CLICK("lstclk"),
    VISIT_AGENT_WEBSITE("AgWebLnk"),
    OPEN_HOUSE_DETAILS("OHDtlLnk"),
    AGENT_SOCIAL_BIOS_LINKEL("AgSocialBiosLnk"),
    ASK_MY_AGENT("askmyagent"),
    SHARE_TO_FACEBOOK("FBKLNK"),
    SHARE_TO_TWITTER("TWLINK"),
    SHARE_TO_GOOGLE_PLUS("GPLUSLNK"),
    SHARE_TO_PINTEREST("PINITLNK"),
    TEXT("Text"),
    /**
     * Unlike every other constant, its toString returns an empty string.
     */
    EMPTY_STRING("");

    /**
     * Set once in the constructor, this is the only value toString exposes.
     */
    private final String label;

    LinkElement(String s) {
        this.label = s;
    }

    @Override
    public String toString() {
        return label;
    }
}
