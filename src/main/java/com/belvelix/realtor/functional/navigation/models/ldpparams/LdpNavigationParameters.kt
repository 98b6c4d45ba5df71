package com.belvelix.realtor.functional.navigation.models.ldpparams

import com.belvelix.realtor.functional.navigation.NavigationParams
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.settings.ISettings

/**
 * Navigation parameters for a listing
 *
 * @param listing - RealtyEntity
 * @param settings - [ISettings]
 */
data class LdpNavigationParameters(
	val listing: RealtyEntity,
	val settings: ISettings
) : NavigationParams
