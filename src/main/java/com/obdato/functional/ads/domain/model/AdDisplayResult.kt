/*
 * Pairs the composable parameters for showing an ad with an optional ad unit ID.
 */
package com.obdato.functional.ads.domain.model

import com.obdato.functional.ads.domain.AdComposableParams

data class AdDisplayResult(
    val adComposableParams: AdComposableParams,
    val adUnitId: String?
)
