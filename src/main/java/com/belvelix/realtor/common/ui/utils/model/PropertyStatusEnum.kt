/*
 * Lists two property statuses: recently sold and off market.
 */
package com.belvelix.realtor.common.ui.utils.model

enum class PropertyStatusEnum {
    RECENTLY_SOLD,
    OFF_MARKET
}
