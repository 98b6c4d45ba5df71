/*
 * Carries the experiment flag read from the JSON key in @SerializedName; false unless a value is
 * given.
 */
package com.obdato.component.push_primer.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostLoginPushPrimerExperiment(
    @SerializedName("isPostLoginPushPrimerEnabled")
    val isPostLoginPushPrimerEnabled: Boolean = false
)
