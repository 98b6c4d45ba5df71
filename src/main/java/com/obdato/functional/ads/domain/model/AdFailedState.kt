/*
 * Records whether an ad failed, with an optional error message, ad unit ID and placement.
 */
package com.obdato.functional.ads.domain.model

data class AdFailedState(
    val hasFailed: Boolean,
    val errorMessage: String?,
    val adUnitId: String?,
    val adPlacement: String?
)
