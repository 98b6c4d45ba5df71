/*
 * Topic names for feedback, kept as an enum of fixed display strings.
 */
package com.belvelix.feedback.data.enums

/**
 * Some enum values have duplicate strings.
 */
enum class FeedbackDuplicateStrings(val text: String) {
    CALCULATOR("Calculator"),
    CRIME("Crime"),
    EXPERIENCE("Experience"),
    /**
     * Near-duplicate pairs such as HOMEVALUE/HOME_VALUE or MAP/MAPS have text that differs only by
     * a space or a trailing s. Each one is therefore a distinct string.
     */
    HOMEVALUE("HomeValue"),
    HOME_VALUE("Home Value"),
    INVESTOR("Investor"),
    KUDOS("Kudos"),
    LOGIN("Login"),
    MAP("Map"),
    MAPS("Maps"),
    MORTGAGE("Mortgage"),
    NEIGHBORHOOD("Neighborhood"),
    NEIGHBORHOODS("Neighborhoods"),
    NOTIFICATIONS("Notifications"),
    OTHER("Other"),
    PERFORMANCE("Performance"),
    PHOTO("Photo"),
    PHOTOS("Photos"),
    PROPERTY("Property"),
    RENTER("Renter"),
    SCHOOLS("Schools"),
    SEARCH("Search"),
    SUGGESTION("Suggestion"),
}
