/*
 * Couples a display-formatted phone number with the Android Intent that dials it.
 */
package com.obdato.functional.agent.presentation.model

import android.content.Intent

data class PhoneDialUiModel(
    val formattedNumber: String,
    val dialIntent: Intent,
)
