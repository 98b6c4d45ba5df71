/*
 * Lists the kinds of search location, each paired with a string value kept private to the enum.
 */
package com.obdato.functional.search_business.data.model

enum class SearchLocationTypeData(private val locationType: String) {
    AUTOCOMPLETE("autocomplete"),
    VIEWPORT("viewport"),
    CURRENT_LOCATION("current_location"),
    DRAW("draw"),
    COMMUTE("commute"),
    UNKNOWN("");

    companion object
}
