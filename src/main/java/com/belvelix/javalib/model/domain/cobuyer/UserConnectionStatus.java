/*
 * Status of a connection. getEnumFromString scans values() in declaration order and returns the
 * constant whose name equals the input exactly; null or text that matches no constant gives
 * artemisUnknown.
 */
package com.belvelix.javalib.model.domain.cobuyer;

public enum UserConnectionStatus {
    connected,
    declined,
    disconnected,
    pending,
    withdrawn,
    artemisUnknown;

    public static UserConnectionStatus getEnumFromString(final String value) {
        for (UserConnectionStatus userConnectionStatus : UserConnectionStatus.values()) {
            if (userConnectionStatus.toString().equals(value)) {
                return userConnectionStatus;
            }
        }
        return artemisUnknown;
    }
}
