/*
 * Maps each constant to a numeric id held as a string, which toString returns as text and getId
 * returns as an int.
 */
package com.belvelix.network.mapitracking.enums;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum EdwPatternId implements TrackingEnum {
    PAGE_LOAD("70"),
    SIGN_IN("311"),
    REGISTER("313"),
    SRP_BASIC_IMPRESSION("186"),
    SRP_BASIC_LISTING_CLICK("187"),
    LISTING_MAP_CARD("235"),
    LISTING_MAP_CARD_CLICK("237"),
    SHARE_EMAIL_FRIEND("190"),
    SHARE_SOCIAL_MEDIA("301"),
    SHARE_TEXT("526"),
    SAVE_LISTING("188"),
    SAVE_NOTE("534"),
    FORM_AGENT("326"),
    CALL_COMMUNITY_RENTAL("465"),
    SRP_SHOWCASE_LISTING_CLICK("203"),
    SRP_ENHANCED_IMPRESSION("202"),
    SRP_ENHANCED_IMPRESSION_FOR_NEW_HOME_PLAN("510"),
    GET_DRIVING_DIRECTIONS("205"),
    OPEN_HOUSE_DETAILS("210"),
    PHOTO_SWIPE_RIGHT("231"),
    PHOTO_SWIPE_LEFT("232"),
    EDW_AGENT_SOCIAL_BIOS_TRANSFER_PTNID("397"),
    EDW_MY_AGENT_ASK_BUTTON_CLICK_PTNID("449"),
    SELECT_OFFICE_WEBSITE("181");

    EdwPatternId(String id) {
        this.id = id;
    }

    String id;

    /**
     * Parses the stored text with Integer.valueOf and unboxes it, so "186" gives 186; every id
     * listed here is plain digits, so none of them throws NumberFormatException.
     */
    public int getId() {
        return Integer.valueOf(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
