/*
 * Three user states, with a parser that never returns null.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum UserStatus {

    NO_USER,
    GUEST_USER,
    ACTIVE_USER;

    /**
     * equalsIgnoreCase(null) is false, so null falls through to NO_USER like any other unmatched
     * text, while "guest_user" matches GUEST_USER.
     */
    public static UserStatus getUserStatusFromValue(String value) {
        for (UserStatus status : values()) {
            if (status.name().equalsIgnoreCase(value)) {
                return status;
            }
        }
        // Default to NO_USER on failure
        return NO_USER;
    }

}
