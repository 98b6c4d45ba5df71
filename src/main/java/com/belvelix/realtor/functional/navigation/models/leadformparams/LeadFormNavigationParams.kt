/*
 * Navigation params wrapping one required PropertyIndex; it has no default, so callers must supply
 * it.
 */
package com.belvelix.realtor.functional.navigation.models.leadformparams

import com.belvelix.realtor.functional.navigation.NavigationParams
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

class LeadFormNavigationParams(val propertyIndex: PropertyIndex)
	: NavigationParams
