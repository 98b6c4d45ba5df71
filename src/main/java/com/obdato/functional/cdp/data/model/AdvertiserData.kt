/*
 * Pairs an optional office record with an optional builder record; either may be null.
 */
package com.obdato.functional.cdp.data.model

data class AdvertiserData(
    val office: OfficeAdvertisersData?,
    val builder: BuilderAdvertiserData?,
)
