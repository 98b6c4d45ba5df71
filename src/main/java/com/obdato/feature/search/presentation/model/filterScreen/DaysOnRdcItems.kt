/*
 * Fixed choices for a days filter, each pairing a display label with a day count.
 */
package com.obdato.feature.search.presentation.model.filterScreen

enum class DaysOnRdcItems(
    val stringValue: String,
    val intDay: Int,
) {
    /**
     * Only this entry's label differs from its day count: "Today" maps to 1.
     */
    DAYS_TODAY(
        stringValue = "Today",
        intDay = 1
    ),
    DAYS_7(
        stringValue = "7",
        intDay = 7
    ),
    DAYS_14(
        stringValue = "14",
        intDay = 14
    ),
    DAYS_21(
        stringValue = "21",
        intDay = 21
    ),
    DAYS_30(
        stringValue = "30",
        intDay = 30
    )

}
