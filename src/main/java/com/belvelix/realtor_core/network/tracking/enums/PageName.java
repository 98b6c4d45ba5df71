/*
 * Page identifiers for tracking. toString returns the label, and labels are not unique across
 * constants.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum PageName implements TrackingEnum {

    HOME("HMP"),
    SRP("SRP"),
    SRP_MAP("SRP-Map"),
    SRP_LIST("SRP-List"),
    SRP_PHOTOS("SRP-PHOTO"),
    MAS("MAS"),
    LDP("LDP"),
    CDP("CDP"),
    PDP("PDP"),
    RSP("RSP"),
    /**
     * Shares the label LDP with the LDP constant, so a full screen gallery and a listing page
     * report the same page name.
     */
    FULL_SCREEN_GALLERY("LDP"),
    LDP_NEW_HOME_PLAN("ldp-nhplan"),
    MY_REAL_ESTATE("MyRealEstate"),
    SETTINGS("settings:landing"),
    SIGN_IN("SignIn"),
    ONE_PIN_MAP("OnePinMap"),
    WIDGET("WigtPg"),
    CONTACT_WRAPPER("Contact-Wrapper"),
    SPLASH("Splash"),
    WEBVIEW("Webview"),
    NOTIFICATION_SETTINGS("settings:notifications"),
    SELLER_LANDING("not_for_sale:seller_landing"),
    LDP_SELLERS_VETERANS_UNITED("not_for_sale:ldp"),    // same as value enum NOT_FOR_SALE_LDP
    NOT_FOR_SALE_LDP("not_for_sale:ldp"),               // same as value enum LDP_SELLERS_VETERANS_UNITED
    DISCOVER_FEED("discover_feed");

    private final String label;

    PageName(String label) {
        this.label = label;
    }

    /**
     * Labels repeat, with LDP twice and not_for_sale:ldp twice. A reverse lookup that scans
     * values() by label would return whichever duplicate is declared first.
     */
    @Override
    public String toString() {
        return label;
    }
}
