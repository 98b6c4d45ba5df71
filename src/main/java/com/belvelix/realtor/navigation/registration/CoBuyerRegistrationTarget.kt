/*
 * Builds a registration screen intent for the given auth launch source and sets the incoming
 * deep-link URI as the intent's data, so that URI travels with the intent to the registration
 * screen.
 */
package com.belvelix.realtor.navigation.registration

import android.content.Context
import android.net.Uri

import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource

class CoBuyerRegistrationTarget(
    context: Context,
    authLaunchSource: AuthLaunchSource,
    deepLinkUri: Uri
) : IntentNavigationTarget() {
    override val intent = RegistrationActivity.createIntent(
        context = context,
        authLaunchSource = authLaunchSource,
    ).apply {
        data = deepLinkUri
    }
}
