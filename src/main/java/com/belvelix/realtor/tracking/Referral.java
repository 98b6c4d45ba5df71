package com.belvelix.realtor.tracking;

/**
 * Referral sources, each with a campaign and an assigned value.
 */

public enum Referral {
    /**
     * Google AppIndex for generating dynamic links from a search result
     */
    GOOGLE_APP_INDEX("AppCampaign.Search","appindex.google.us"),
    /**
     * Google Now Cards for generating dynamic links
     */
    GOOGLE_NOW_CARD("AppCampaign.Search", "nowcard.google.us"),

    /**
     * Google Now Action for generating dynamic links
     */
    GOOGLE_NOW_ACTION("AppCampaign.Search","language.appaction.google.us"),

    /**
     * http deep linking
     */
    HTTP_DEEP_LINKING("AppCampaign.Schema","generalhttp"),

    /**
     *  schema link deep linking
     */
    MOVE_RDC_SCHEMA_LINK("AppCampaign.Schema", "move-rdc"),

    /**
     * Push notification deep linking
     */
    PUSH_NOTIFICATION("AppCampaign.Push", "generalpush");

    private String campaign;

    private String value;

    /**
     * The second argument is the value read through getValue. Several referrals share a campaign,
     * but each has its own value.
     */
    Referral(String campaign, String assign) {
        this.campaign = campaign;
        this.value = assign;
    }

    /**
     * Getter of the assigned value for a referral
     */
    public String getValue() {
        return value;
    }
}
