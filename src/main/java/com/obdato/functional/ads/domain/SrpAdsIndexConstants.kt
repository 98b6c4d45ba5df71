/*
 * Default index settings that SrpAdsManagerImpl uses to place banners and to limit the first
 * preload.
 */
package com.obdato.functional.ads.domain

data class SrpAdsIndexConstants(
    val initialUiIndex: Int = 2,
    val uiAdStep: Int = 5,
    val maxAdInstances: Int = 1
)
