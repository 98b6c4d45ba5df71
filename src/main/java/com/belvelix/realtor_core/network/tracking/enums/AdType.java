/*
 * Advertising types for tracking. Each constant has a display label, which toString returns, and a
 * separate listing type string, which getListingType returns.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum AdType implements TrackingEnum {

    BASIC("No Show", "basic"),
    SHOWCASE("ENHC", "showcase"),
    /**
     * FEATURED_HOME uses na as its listing type, so code that matches on getListingType gets na
     * here rather than a descriptive name.
     */
    FEATURED_HOME("FHM", "na"),
    COBROKE("co-broke", "cobroke"),
    COBROKE_EMAIL("co-broke email", "co_broke_email"),
    COBROKE_PHONE_TFN("co-broke phone TFN", "co_broke_phone_tfn"),
    COBROKE_PHONE_COURTESY("co-broke phone courtesy", "co_broke_phone_courtesy"),
    COBROKE_EMAIL_PHONE_TFN("co-broke email phone TFN", "co_broke_email_phone_tfn"),
    COBROKE_EMAIL_PHONE_COURTESY("co-broke email phone courtesy", "co_broke_email_phone_courtesy");

    private final String label;
    private final String listingType;

    AdType(String label, String listingType) {
        this.label = label;
        this.listingType = listingType;
    }

    public String getListingType() {
        return listingType;
    }

    /**
     * Returns the label rather than the constant name, so name() and toString() differ for every
     * constant.
     */
    @Override
    public String toString() {
        return label;
    }

}
