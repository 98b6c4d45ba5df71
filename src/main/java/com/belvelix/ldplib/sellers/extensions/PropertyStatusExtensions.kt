/*
 * Treats exactly four PropertyStatus values as off market, including recently sold; every other
 * status returns false.
 */
package com.belvelix.ldplib.sellers.extensions

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

fun PropertyStatus.isOffMarket(): Boolean {
    return this == PropertyStatus.off_market ||
            this == PropertyStatus.not_for_sale ||
            this == PropertyStatus.just_taken_off_market ||
            this == PropertyStatus.recently_sold
}
