package com.obdato.home.navigation

import android.net.Uri
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry

/**
 * Navigation target to open the Login activity in the Home feature.
 */
data class HomeLoginTarget(
    val pointOfEntry: SignUpPointOfEntry = SignUpPointOfEntry.MY_HOME,
    private val deepLinkUri: Uri? = null,
    private val authLaunchSource: AuthLaunchSource = AuthLaunchSource.SETTINGS
) : HomeModuleTarget
