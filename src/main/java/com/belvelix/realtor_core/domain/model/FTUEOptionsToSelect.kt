package com.belvelix.realtor_core.domain.model

/**
 * Enum class for identifying the different FTUE options
 */
enum class FTUEOptionsToSelect(val value: String) {
    /**
     * Code that stores or compares an option should use value, which differs from the constant
     * name.
     */
    BUY("buy"),
    RENT_KEY("rent"),
    SELL_KEY("sell"),
    BROWSE_KEY("browse")
}
