/*
 * Registration navigation params in which every field has a default, so a no-argument call sets
 * all three screen flags false and uses the discover-feed check-in entry point with the discover
 * launch source.
 */
package com.belvelix.realtor.functional.navigation.models.registrationparams

import com.belvelix.realtor.functional.navigation.NavigationParams
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

/**
 * Action and propertyStatus stay null unless passed, and copy() can change single fields while
 * keeping the rest.
 */
data class RegistrationNavigationParameters(
	val showLoginScreen: Boolean = false,
	val showGoogleScreen: Boolean = false,
	val showFacebookScreen: Boolean = false,
	val pointOfEntry: SignUpPointOfEntry =
				SignUpPointOfEntry.DISCOVER_FEED_PREFERENCES_CHECKIN,
	val launchSource: AuthLaunchSource =
				AuthLaunchSource.DISCOVER,
	val action: ActivityActionEnum? = null,
	val propertyStatus: PropertyStatus? = null
) : NavigationParams
