package com.obdato.feature.search.domain.ordering

/**
 * Foundational filter slots.
 *
 * Canonical default order is PRICE → ROOMS → PROPERTY_TYPE.
 */
enum class FoundationalSlot(val defaultOrder: Int) {
    /**
     * Declaration order must match defaultOrder, since unapplied slots are listed in entries
     * order.
     */
    PRICE(0),
    ROOMS(1),
    PROPERTY_TYPE(2),
}
