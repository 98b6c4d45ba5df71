/*
 * A navigation target with no data and one shared instance.
 */
package com.belvelix.realtor.functional.navigation

object NoActionNavigationTarget : NavigationTarget
