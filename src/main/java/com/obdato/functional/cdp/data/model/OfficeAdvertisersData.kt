/*
 * Office advertiser details; hours is typed Any?, so callers must check its type.
 */
package com.obdato.functional.cdp.data.model

data class OfficeAdvertisersData(
    val outOfCommunity: Boolean?,
    val hours: Any?,
)
