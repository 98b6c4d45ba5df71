/*
 * Fixed commute-time filter choices, each pairing a minute count with a long and a short label, in
 * ten-minute steps from 10 to 60.
 */
package com.obdato.functional.search_business.domain.model.commute

enum class CommuteTimeOptions(
    val minutes: Int,
    val filterDisplayName: String,
    val filterShortDisplayName: String,
) {
    /**
     * Entries are declared in ascending minutes, so ordinal order and entries iteration also run
     * from shortest to longest.
     */
    COMMUTE_10_MINUTES(minutes = 10, filterDisplayName = "10 minutes", filterShortDisplayName = "10 min"),
    COMMUTE_20_MINUTES(minutes = 20, filterDisplayName = "20 minutes", filterShortDisplayName = "20 min"),
    COMMUTE_30_MINUTES(minutes = 30, filterDisplayName = "30 minutes", filterShortDisplayName = "30 min"),
    COMMUTE_40_MINUTES(minutes = 40, filterDisplayName = "40 minutes", filterShortDisplayName = "40 min"),
    COMMUTE_50_MINUTES(minutes = 50, filterDisplayName = "50 minutes", filterShortDisplayName = "50 min"),
    COMMUTE_60_MINUTES(minutes = 60, filterDisplayName = "60 minutes", filterShortDisplayName = "60 min"),
}
