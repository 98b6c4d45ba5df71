/*
 * Nullable-receiver checks comparing a PageName to LDP or SRP; a null receiver returns false.
 */
package com.belvelix.realtor_core.network.tracking.utils

import com.belvelix.realtor_core.network.tracking.enums.PageName

fun PageName?.xIsLDP(): Boolean {
    return this == PageName.LDP
}

fun PageName?.xIsSRP(): Boolean {
    return this == PageName.SRP
}
