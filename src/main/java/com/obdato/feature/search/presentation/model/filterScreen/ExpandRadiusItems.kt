/*
 * Lists five fixed mile distances, each carrying a readable label in stringValue.
 */
package com.obdato.feature.search.presentation.model.filterScreen

enum class ExpandRadiusItems(val stringValue: String) {
    ONE_MILE("1 mile"),
    FIVE_MILES("5 miles"),
    TEN_MILES("10 miles"),
    TWENTY_FIVE_MILES("25 miles"),
    FIFTY_MILES("50 miles");
}
