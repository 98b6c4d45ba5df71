/*
 * Reads and removes the Intent extras that carry search criteria and the two first-time-flow
 * flags.
 */
package com.obdato.home.extensions

import android.content.Intent
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys

/**
 * Returns null when the extra is missing or holds a different type, because the as? cast yields
 * null when it fails.
 */
fun Intent.getSearchCriteria(): AbstractSearchCriteria? {
    return this.getSerializableExtra("searchCriteria") as? AbstractSearchCriteria
}

/**
 * Both flag readers return false when the extra is absent.
 */
fun Intent.isUserFromFtueFlow(): Boolean {
    return this.getBooleanExtra(ActivityExtraKeys.IS_USER_FROM_FTUE_FLOW, false)
}

fun Intent.isUserFromFtueSellFlow(): Boolean {
    return this.getBooleanExtra(ActivityExtraKeys.IS_USER_FROM_FTUE_SELL_FLOW, false)
}

fun Intent.removeFtueFlowExtra() {
    this.removeExtra(ActivityExtraKeys.IS_USER_FROM_FTUE_FLOW)
}

fun Intent.removeFtueSellFlowExtra() {
    this.removeExtra(ActivityExtraKeys.IS_USER_FROM_FTUE_SELL_FLOW)
}

fun Intent.removeSearchCriteria() {
    this.removeExtra("searchCriteria")
}
