/*
 * Holds one ad slot's UI state: list index, ad instance number, seen flag and optional parameters
 * and unit ID.
 */
package com.obdato.functional.ads.domain.model

import com.obdato.functional.ads.domain.AdComposableParams

data class UiAdBanner(
    val adComposableParams: AdComposableParams? = null,
    val uiIndex: Int,
    val adInstance: Int,
    val seen: Boolean = false,
    val adUnitId: String? = null
)
