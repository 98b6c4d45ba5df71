/*
 * Stateless singleton target returned for matched schedule-tour deeplinks; it carries no
 * parameters.
 */
package com.belvelix.ldplib.navigation

import com.belvelix.realtor.functional.navigation.NavigationTarget

object ScheduleTourNavigationTarget : NavigationTarget
