/*
 * Parses the invitation method: getEnumFromString returns the constant whose name matches exactly,
 * with case counting, and maps null or any other text to artemisUnknown.
 */
package com.belvelix.javalib.model.domain.cobuyer;

public enum InvitationMethodType {
    email,
    artemisUnknown;

    public static InvitationMethodType getEnumFromString(final String value) {
        for (InvitationMethodType invitationMethodType : InvitationMethodType.values()) {
            if (invitationMethodType.toString().equals(value)) {
                return invitationMethodType;
            }
        }
        return artemisUnknown;
    }
}
