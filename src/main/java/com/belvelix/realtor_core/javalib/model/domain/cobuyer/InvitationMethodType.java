/*
 * Maps an invitation method string to a constant by exact, case-sensitive name match, returning
 * artemisUnknown for null or unrecognized input.
 */
package com.belvelix.realtor_core.javalib.model.domain.cobuyer;

public enum InvitationMethodType {

    email,
    artemisUnknown;

    public static InvitationMethodType getEnumFromString(String search) {
        for (InvitationMethodType invitationMethod : InvitationMethodType.values()) {
            if (invitationMethod.toString().equals(search))
                return invitationMethod;
        }
        return artemisUnknown; // fallback for unrecognized values
    }

}
