/*
 * Groups an ad instance number with the state flows a banner composable observes.
 */
package com.obdato.functional.ads.domain

import kotlinx.coroutines.flow.StateFlow

data class AdComposableParams(
    val adInstance: Int?,
    val adView: StateFlow<*>,
    val adLoadingFailed: StateFlow<*>,
    val adLoaded: StateFlow<*>
)
