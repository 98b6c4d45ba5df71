package com.obdato.functional.agent.domain.model

import android.content.Intent

/**
 * Data for dial interactions.
 * Contains formatted phone number and dial intent.
 */
data class PhoneDialData(
    val formattedNumber: String,
    val dialIntent: Intent
)
