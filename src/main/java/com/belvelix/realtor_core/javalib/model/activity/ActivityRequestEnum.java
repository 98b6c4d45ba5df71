/*
 * Assigns each activity request a fixed integer code, 5000 plus its declaration position, and
 * turns a code back into a constant. LOGIN_ACTIVITY is 5000 and THREE_D_VIRTUAL_TOUR_SELECTION is
 * 5023; the base is the same 5000 used by ActivityActionEnum, so an int code alone does not say
 * which enum it belongs to.
 */
package com.belvelix.realtor_core.javalib.model.activity;

public enum ActivityRequestEnum {
    LOGIN_ACTIVITY,
    RENTAL_FLOOR_PLANS_ACTIVITY,
    MIGHT_ALSO_LIKE_ACTIVITY,
    SCHOOL_DETAILS_ACTIVITY,
    HOME_VALUES_TABLE_ACTIVITY,
    INSTALL_APP,
    CHECK_SETTINGS,
    LOCATION_PERMISSION,
    SCROLLABLE_VERTICAL_GALLERY_ACTIVITY,
    FULL_SCREEN_GALLERY_ACTIVITY,
    INTENT_CHOOSER_ACTIVITY,
    SPEECH_RECOGNIZER,
    LDP_APP_INVITE,
    UNDEFINED,
    MONTHLY_COST_CALCULATOR_ACTIVITY,
    UPDATES_ACTIVITY,
    UPDATES_SRP_ACTIVITY,
    LDP_FEED,
    SRP_SEE_ALL_UNITS,
    LDP_UNIT_FROM_BDP,
    GOOGLE_SIGN_IN_ACTIVITY,
    LDP_FROM_SIMILAR_HOMES,
    COBUYER_NOTIFICATIONS_DEEPLINK,
    THREE_D_VIRTUAL_TOUR_SELECTION,
    ; // NOTE: Always append to the end. Starting code is START_CODE and is incremented for all subsequent enums.

    private static final int START_CODE = 5000;
    private final int mCode;

    ActivityRequestEnum() {
        mCode = START_CODE + ordinal();
    }

    public static ActivityRequestEnum getEnum(int code) {
        for (ActivityRequestEnum activityRequestEnum : ActivityRequestEnum.values()) {
            if (activityRequestEnum.getCode() == code) {
                return activityRequestEnum;
            }
        }

        // Unmatched codes fall back to UNDEFINED, whose own code is 5013, instead of null.
        return ActivityRequestEnum.UNDEFINED;
    }

    public int getCode() {
        return mCode;
    }
}
