/*
 * Gives each activity action a fixed integer code, 5000 plus its position in the declaration, and
 * maps a code back to its constant. SRP_SAVE_LISTING gets 5000 and LOGIN_AGAIN_SCREEN gets 5011,
 * so inserting or reordering constants shifts every later code.
 */
package com.belvelix.realtor_core.javalib.model.activity;

public enum ActivityActionEnum {
    SRP_SAVE_LISTING,
    LDP_SAVE_LISTING,
    SRP_SAVE_SEARCH,
    SRP_UNDO_SAVE_SEARCH,
    SRP_HIDE_LISTING,
    LDP_HIDE_LISTING_CONTINUE_WITH_EMAIL,
    LDP_HIDE_LISTING_CONTINUE_WITH_FACEBOOK,
    LDP_HIDE_LISTING_CONTINUE_WITH_GOOGLE,
    LDP_SAVE_LISTING_CONTINUE_WITH_EMAIL,
    LDP_SAVE_LISTING_CONTINUE_WITH_FACEBOOK,
    LDP_SAVE_LISTING_CONTINUE_WITH_GOOGLE,
    LOGIN_AGAIN_SCREEN,; // NOTE: Always append to the end. Starting code is START_CODE and is incremented for all subsequent enums.

    private static final int START_CODE = 5000;
    private final int mCode;

    ActivityActionEnum() {
        mCode = START_CODE + ordinal();
    }

    public static ActivityActionEnum getEnum(int code) {
        for (ActivityActionEnum activityActionEnum : ActivityActionEnum.values()) {
            if (activityActionEnum.getCode() == code) {
                return activityActionEnum;
            }
        }

        // Any code without a match, such as 4999 or 5012, yields null, so callers must check the
        // result.
        return null;
    }

    public int getCode() {
        return mCode;
    }
}
