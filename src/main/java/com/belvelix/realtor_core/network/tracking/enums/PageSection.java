/*
 * Lists page sections used as tracking values. Each toString returns a label, so LDP_CONTACT gives
 * LDPContact and LONG_TAP_MENU_ITEM gives LongTapMenuItem.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum PageSection implements TrackingEnum {
    TOP("Top"),
    BODY("Body"),
    BOTTOM("Bottom"),
    PHOTO_MODAL("PhotoModal"),
    PHOTO_GALLERY("PhotoGallery"),
    LDP_CONTACT("LDPContact"),
    LDP_SEND("LDPSend"),
    MENU_ITEM("MenuItem"),
    LONG_TAP_MENU_ITEM("LongTapMenuItem"),
    DEVICE_BUTTON("DeviceButton");

    private final String label;

    PageSection(String s) {
        this.label = s;
    }

    @Override
    public String toString() {
        return label;
    }

}
