/*
 * A parameterless navigation target with one shared object instance.
 */
package com.belvelix.realtor.functional.navigation

data object CommuteSearchNavigationTarget: NavigationTarget
