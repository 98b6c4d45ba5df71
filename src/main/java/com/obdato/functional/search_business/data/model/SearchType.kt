package com.obdato.functional.search_business.data.model

/**
 * Search type.
 *
 */
enum class SearchType {
    /**
     * For sale.
     */
    FOR_SALE,

    /**
     * For rent.
     */
    FOR_RENT,

    /**
     * Just sold.
     */
    JUST_SOLD,

    /**
     * Off market.
     */
    OFF_MARKET,

    /**
     * MLS ID.
     */
    MLS_ID,
}
