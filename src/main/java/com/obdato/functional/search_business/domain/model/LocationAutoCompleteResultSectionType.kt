/*
 * Names the result sections of location autocomplete, each with a display label.
 */
package com.obdato.functional.search_business.domain.model

/**
 * No lookup from label back to constant exists, so callers must select sections by constant.
 */
enum class LocationAutoCompleteResultSectionType(val sectionName: String) {
    PLACES("Places"),
    CITY("Cities"),
    STATE("States"),
    POSTAL_CODE("Zip codes"),
    COUNTY("Counties"),
    STREET("Streets"),
    NEIGHBORHOOD("Neighborhoods"),
    SCHOOL("Schools"),
    SCHOOL_DISTRICT("School districts"),
    UNIVERSITY("Universities"),
    PARK("Parks"),
    UNKNOWN("Unknown")
}
