/*
 * Menu entries a user can pick, reported in tracking by the snake_case label that toString
 * returns.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum MenuSelection implements TrackingEnum {

    SAVED_LISTINGS("saved_listings"),
    HIDDEN_LISTINGS("hidden_listings"),
    SAVED_SEARCHES("saved_searches"),
    RECENT_LISTINGS("recent_listings"),
    RECENT_SEARCHES("recent_searches"),
    CONTACTED_LISTINGS("contacted_listings"),
    UPDATES("updates"),
    /**
     * Prints notifications, the same text that LdpLaunchSource.NOTIFICATIONS prints. The string
     * alone therefore does not tell which enum produced it.
     */
    NOTIFICATIONS("notifications"),
    ASSIGNED_AGENT("assigned_agent"),
    MY_LISTINGS("my_listings");

    private final String label;

    MenuSelection(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
