/*
 * Narrows a list of realty entities to those matching any selected status filter. It keeps the
 * input order and adds each entity at most once.
 */
package com.belvelix.searchresults.utils

import com.belvelix.realtor_core.javalib.model.StatusFilterStyle
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

object FilterListingUtil {
    /**
     * For each item, the filters are tried in array order. The first match adds the item and
     * break@search stops the remaining filters, so an item matching several filters still appears
     * once. An empty filter array yields an empty list.
     */
    fun filterProperties(
        statusFilterStyle: Array<StatusFilterStyle>,
        sortedRealtyEntityList: List<RealtyEntity>,
    ): List<RealtyEntity> {
        val filteredList: MutableList<RealtyEntity> = ArrayList()
        for (item in sortedRealtyEntityList) {
            search@ for (type in statusFilterStyle) {
                when (type) {
                    StatusFilterStyle.FOR_SALE -> {
                        if (item.prop_status == PropertyStatus.for_sale ||
                            item.prop_status == PropertyStatus.ready_to_build ||
                            item.prop_status == PropertyStatus.active) {

                            // A pending or contingent for-sale item is rejected by this branch
                            // unless PENDING_CONTINGENT is also selected. The continue moves on to
                            // the next filter, not the next item. For example, with only
                            // [FOR_SALE], a pending for_sale item is dropped.
                            if ((item.is_pending || item.is_contingent) && !statusFilterStyle.contains(
                                    StatusFilterStyle.PENDING_CONTINGENT)) {
                                continue
                            }
                            filteredList.add(item)
                            break@search
                        }
                    }
                    // Matches on the pending or contingent flags alone, so a pending for_rent item
                    // also passes here.
                    StatusFilterStyle.PENDING_CONTINGENT -> {
                        if (item.is_pending || item.is_contingent) {
                            filteredList.add(item)
                            break@search
                        }
                    }
                    StatusFilterStyle.FOR_RENT -> if (item.prop_status == PropertyStatus.for_rent) {
                        filteredList.add(item)
                        break@search
                    }
                    // Groups recently sold, off-market, just taken off market, not-for-sale and
                    // unknown statuses under one filter.
                    StatusFilterStyle.SOLD_OFF_MARKET ->
                        if (item.prop_status === PropertyStatus.recently_sold
                            || item.prop_status === PropertyStatus.off_market
                            || item.prop_status === PropertyStatus.just_taken_off_market
                            || item.prop_status === PropertyStatus.not_for_sale
                            || item.prop_status === PropertyStatus.unknown) {
                            filteredList.add(item)
                            break@search
                        }
                }
            }
        }
        // Returns a read-only copy of the accumulated list.
        return filteredList.toList()
    }
}
