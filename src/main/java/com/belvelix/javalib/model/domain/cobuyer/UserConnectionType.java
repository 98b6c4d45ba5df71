/*
 * Package-private connection type matched by exact name with case counting. Null or unmatched text
 * such as "COBUYER" falls back to artemisUnknown.
 */
package com.belvelix.javalib.model.domain.cobuyer;

enum UserConnectionType {
    cobuyer,
    artemisUnknown;

    public static UserConnectionType getEnumFromString(final String value) {
        for (UserConnectionType invitationMethodType : UserConnectionType.values()) {
            if (invitationMethodType.toString().equals(value)) {
                return invitationMethodType;
            }
        }
        return artemisUnknown;
    }
}
