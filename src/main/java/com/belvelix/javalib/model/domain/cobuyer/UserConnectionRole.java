/*
 * Parses the connection role: getEnumFromString compares each constant's name exactly, so "Buyer",
 * null or any unknown value yields artemisUnknown.
 */
package com.belvelix.javalib.model.domain.cobuyer;

public enum UserConnectionRole {
    buyer,
    cobuyer,
    artemisUnknown;

    public static UserConnectionRole getEnumFromString(final String value) {
        for (UserConnectionRole invitationMethodType : UserConnectionRole.values()) {
            if (invitationMethodType.toString().equals(value)) {
                return invitationMethodType;
            }
        }
        return artemisUnknown;
    }
}
