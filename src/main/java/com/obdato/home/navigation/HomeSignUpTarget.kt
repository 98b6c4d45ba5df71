/*
 * Home module navigation target requesting sign-up, carrying the sign-up point of entry.
 */
package com.obdato.home.navigation

import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry

internal data class HomeSignUpTarget(val pointOfEntry: SignUpPointOfEntry) : HomeModuleTarget
