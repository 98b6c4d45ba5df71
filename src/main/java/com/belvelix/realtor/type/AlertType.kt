/*
 * Maps the raw string values of the GraphQL enum AlertType to Kotlin entries, with UNKNOWN__
 * catching any string not listed. The companion's EnumType and knownValues both hold the nine
 * server values and leave out UNKNOWN__. safeValueOf is the lookup that falls back instead of
 * throwing when no entry matches.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 *
 * Type of the alert
 *
 */
enum class AlertType(
    rawValue: String,
) {
    contingent("contingent"),
    new_listing("new_listing"),
    new_rental("new_rental"),
    open_house_new("open_house_new"),
    open_house_update("open_house_update"),
    pending("pending"),
    price_decrease("price_decrease"),
    price_increase("price_increase"),
    sold("sold"),
    UNKNOWN__("UNKNOWN__"),
    ;

    /**
     * Each entry sets this from its constructor argument. For example, price_decrease stores
     * "price_decrease", so safeValueOf("price_decrease") returns price_decrease, while
     * safeValueOf("foo") returns UNKNOWN__.
     */
    val rawValue: String

    companion object {
        val type: EnumType =
            EnumType(
                "AlertType",
                listOf(
                    "contingent",
                    "new_listing",
                    "new_rental",
                    "open_house_new",
                    "open_house_update",
                    "pending",
                    "price_decrease",
                    "price_increase",
                    "sold",
                ),
            )

        /**
         * Excludes UNKNOWN__, so callers that iterate this array see only the values the schema
         * defines.
         */
        fun knownValues(): Array<AlertType> =
            arrayOf(
                contingent,
                new_listing,
                new_rental,
                open_house_new,
                open_house_update,
                pending,
                price_decrease,
                price_increase,
                sold,
            )

        /** Falls back to UNKNOWN__ when no entry has the given raw value. */
        fun safeValueOf(rawValue: String): AlertType =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    init {
        this.rawValue = rawValue
    }
}
