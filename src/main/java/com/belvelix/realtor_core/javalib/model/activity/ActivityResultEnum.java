package com.belvelix.realtor_core.javalib.model.activity;

public enum ActivityResultEnum {
    /**
     * The "value" notes give positions; getCode adds 5000, so EXIT_LDP is 5007.
     */
    CHECK_AVAILABILITY_CLICK, // value = 0
    KEY_FACTS_ASK_A_QUESTION_CLICK, // value = 1
    MIGHT_ALSO_LIKE_BUTTON_CLICK, // value = 2
    SCHOOL_ASK_A_QUESTION_CLICK, // value = 3
    EMAIL_BUTTON_CLICK, // value = 4
    PHONE_BUTTON_CLICK, // value = 5
    BACK_NAVIGATION_ARROW_CLICK, // value = 6
    EXIT_LDP, // value = 7
    EXIT_FULLSCREEN_GALLERY, // value = 8
    ADD_AS_MY_AGENT_CLICK, // value = 9
    ; // NOTE: Always append to the end. Starting code is START_CODE and is incremented for all subsequent enums.

    private static final int START_CODE = 5000;
    private final int mCode;

    ActivityResultEnum() {
        mCode = START_CODE + ordinal();
    }

    /**
     * Unlike ActivityRequestEnum, unknown codes give null here, so callers must check.
     */
    public static ActivityResultEnum getEnum(int code) {
        for (ActivityResultEnum activityResultEnum : ActivityResultEnum.values()) {
            if (activityResultEnum.getCode() == code) {
                return activityResultEnum;
            }
        }

        return null;
    }

    public int getCode() {
        return mCode;
    }
}
