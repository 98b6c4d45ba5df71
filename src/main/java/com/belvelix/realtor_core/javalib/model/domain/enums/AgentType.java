/*
 * Defines agent roles; fromStringToEnum matches text against constant names ignoring case, and
 * null or unmatched text yields unknown.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum AgentType {
    seller,
    co_seller,
    buyer,
    co_buyer,
    community,
    management,
    unknown;

    public static AgentType fromStringToEnum(String type) {
        for (AgentType value : AgentType.values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return unknown;
    }
}
