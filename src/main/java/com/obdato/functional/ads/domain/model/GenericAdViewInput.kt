/*
 * Groups the ad size, ad unit ID and optional position used to build an ad view.
 */
package com.obdato.functional.ads.domain.model

import android.annotation.SuppressLint

import com.google.android.gms.ads.AdSize

@SuppressLint("VisibleForTests")
data class GenericAdViewInput(
    val adSize: AdSize,
    val adUnitId: String,
    val adPosition: String?,
)
