/*
 * Maps a role string to a constant by exact, case-sensitive name match, returning artemisUnknown
 * for null or unrecognized input.
 */
package com.belvelix.realtor_core.javalib.model.domain.cobuyer;

public enum UserConnectionRole {
    buyer,
    cobuyer,
    artemisUnknown;

    public static UserConnectionRole getEnumFromString(String search) {
        for (UserConnectionRole connectionRole : UserConnectionRole.values()) {
            if (connectionRole.toString().equals(search))
                return connectionRole;
        }
        return artemisUnknown; // fallback for unrecognized values
    }
}
