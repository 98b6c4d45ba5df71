/*
 * User states parsed case-insensitively by name, e.g. "guest_user" gives GUEST_USER; null or
 * unknown input falls back to NO_USER.
 */
package com.belvelix.javalib.model.domain.enums;

public enum UserStatus {
    NO_USER,
    GUEST_USER,
    ACTIVE_USER,
    ACTIVE_USER_LOGGED_OUT;

    public static UserStatus getUserStatusFromValue(String name) {
        for (UserStatus status : UserStatus.values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }

        return NO_USER;
    }
}
