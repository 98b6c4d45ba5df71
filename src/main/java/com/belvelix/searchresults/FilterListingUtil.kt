/*
 * Keeps the listings whose status fits at least one of the selected status filters and keeps their
 * input order. A single pass tests each listing against the filter array with any(). The FOR_SALE
 * branch also checks the whole array, so whether pending or contingent sales appear depends on
 * which other filters are selected. The result is a read-only copy, so callers never share the
 * working list.
 */
package com.belvelix.searchresults

import com.belvelix.realtor_core.javalib.model.StatusFilterStyle
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

object FilterListingUtil {

    fun filterProperties(
        statusFilterStyle: Array<StatusFilterStyle>,
        sortedRealtyEntityList: List<RealtyEntity>,
    ): List<RealtyEntity> {

        val filteredList: MutableList<RealtyEntity> = mutableListOf()
        for (listing: RealtyEntity in sortedRealtyEntityList) {
            // any() stops at the first filter that accepts the listing. An empty filter array
            // accepts nothing, so the result is then empty.
            val matchesAnyFilter = statusFilterStyle.any { filter ->
                when (filter) {
                    StatusFilterStyle.FOR_SALE -> {
                        if (listing.prop_status == PropertyStatus.for_sale || listing.prop_status == PropertyStatus.ready_to_build) {
                            // With [FOR_SALE] alone, a for_sale listing that is pending is
                            // rejected. With [FOR_SALE, PENDING_CONTINGENT], this branch accepts
                            // it, and the PENDING_CONTINGENT branch would accept it anyway.
                            if ((listing.is_pending || listing.is_contingent) &&
                                !statusFilterStyle.contains(StatusFilterStyle.PENDING_CONTINGENT)
                            ) {
                                return@any false
                            } else {
                                return@any true
                            }
                        } else {
                            return@any false
                        }
                    }

                    StatusFilterStyle.FOR_RENT -> {
                        listing.prop_status == PropertyStatus.for_rent
                    }

                    StatusFilterStyle.SOLD_OFF_MARKET -> {
                        // unknown status is grouped here, so such listings appear only under this
                        // filter or PENDING_CONTINGENT.
                        listing.prop_status == PropertyStatus.recently_sold ||
                                listing.prop_status == PropertyStatus.off_market ||
                                listing.prop_status == PropertyStatus.just_taken_off_market ||
                                listing.prop_status == PropertyStatus.not_for_sale ||
                                listing.prop_status == PropertyStatus.unknown
                    }

                    StatusFilterStyle.PENDING_CONTINGENT -> {
                        // Tests only the flags and ignores prop_status, so a pending rental also
                        // passes this filter.
                        listing.is_pending || listing.is_contingent
                    }

                    else -> false
                }
            }

            if (matchesAnyFilter) filteredList.add(listing)
        }
        return filteredList.toList()
    }
}
