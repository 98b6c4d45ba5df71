/*
 * Maps a connection type string to a constant by exact, case-sensitive name, with artemisUnknown
 * for null or unmatched input.
 */
package com.belvelix.realtor_core.javalib.model.domain.cobuyer;

public enum UserConnectionType {

    cobuyer,
    artemisUnknown;

    public static UserConnectionType getEnumFromString(String search) {
        for (UserConnectionType connectionType : UserConnectionType.values()) {
            if (connectionType.toString().equals(search))
                return connectionType;
        }
        return artemisUnknown; // fallback for unrecognized values
    }

}
