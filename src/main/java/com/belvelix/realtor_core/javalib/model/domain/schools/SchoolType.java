package com.belvelix.realtor_core.javalib.model.domain.schools;

/**
 * A school's funding type; the values are the strings of the school data's funding_type.
 */
public enum SchoolType {
    OTHER("other"),
    PUBLIC("public"),
    PRIVATE("private");

    private final String value;

    SchoolType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches value ignoring case and surrounding spaces: null or blank gives null, any other
     * unknown value OTHER.
     */
    public static SchoolType parse(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        for (SchoolType type : values()) {
            if (type.value.equalsIgnoreCase(value.trim())) {
                return type;
            }
        }
        return OTHER;
    }
}
