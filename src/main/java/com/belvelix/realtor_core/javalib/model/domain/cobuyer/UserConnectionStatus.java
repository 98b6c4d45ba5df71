/*
 * Lists the states a user connection can be in and parses status strings by exact, case-sensitive
 * name; null or unknown strings give artemisUnknown rather than null.
 */
package com.belvelix.realtor_core.javalib.model.domain.cobuyer;

public enum UserConnectionStatus {

    connected,
    declined,
    disconnected,
    pending,
    withdrawn,
    artemisUnknown;

    public static UserConnectionStatus getEnumFromString(String search) {
        for (UserConnectionStatus connectionStatus : UserConnectionStatus.values()) {
            if (connectionStatus.toString().equals(search))
                return connectionStatus;
        }
        return artemisUnknown; // fallback for unrecognized values
    }

}
