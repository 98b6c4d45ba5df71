/*
 * Turns a RegistrationNavigationParameters object into the intent for the registration gate
 * screen. Each field is passed by name, exactly as it stands, to the activity's intent factory. A
 * new field in the parameters therefore reaches the screen only if it is also forwarded here.
 */
package com.belvelix.realtor.navigation.registration

import android.content.Context
import android.content.Intent

import com.belvelix.realtor.functional.navigation.IntentNavigationTarget
import com.belvelix.realtor.functional.navigation.models.registrationparams.RegistrationNavigationParameters
import com.belvelix.realtor.registration_gate.presentation.ui.RegistrationGateActivity

class RegistrationNavigationTarget(
    context: Context,
    params: RegistrationNavigationParameters
) : IntentNavigationTarget() {
    override val intent: Intent = RegistrationGateActivity.createIntent(
        context = context,
        action = params.action,
        pointOfEntry = params.pointOfEntry,
        launchSource = params.launchSource,
        propertyStatus = params.propertyStatus,
        showLoginScreen = params.showLoginScreen,
        showGoogleScreen = params.showGoogleScreen,
        showFacebookScreen = params.showFacebookScreen,
    )
}
