package com.belvelix.realtor.functional.navigation

/**
 * Marker interface with no members; targets are told apart by type.
 */
interface NavigationTarget
