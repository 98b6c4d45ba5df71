package com.belvelix.realtor.registration_gate.presentation

import android.content.Context
import android.content.Intent
import com.belvelix.realtor.registration_gate.presentation.ui.RegistrationGateActivity
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the intent that the login nudge CTA opens: the registration gate with
 * [SignUpPointOfEntry.LOGIN_NUDGE] as point of entry.
 */
@Singleton
class EmailLoginNudgeIntentFactory @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * No action is passed, so the gate receives LOGIN_NUDGE as its only
     * point-of-entry data.
     */
    fun create(): Intent = RegistrationGateActivity.createIntent(
        context = context,
        action = null,
        pointOfEntry = SignUpPointOfEntry.LOGIN_NUDGE,
    )
}
