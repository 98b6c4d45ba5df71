package com.belvelix.realtor_core.javalib.model.domain.schools;

/**
 * Education levels; the values are the strings the school data lists in education_levels.
 */
public enum SchoolLevel {
    OTHER("other"),
    ADULT("adult"),
    COMBINED("combined"),
    HIGN_SCHOOL("high_school"),
    JUNIOR_HIGH_SCHOOL("junior_high_school"),
    MIDDLE_SCHOOL("middle_school"),
    PRIMARY_ELEMENTARY_SCHOOL("primary/elementary_school"),
    SECONDARY("secondary");

    private final String value;

    SchoolLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
