/*
 * Stateless single-instance target for the show-lead-form route.
 */
package com.belvelix.leadform.navigation

import com.belvelix.realtor.functional.navigation.NavigationTarget

data object ShowLeadFormNavigationTarget : NavigationTarget
