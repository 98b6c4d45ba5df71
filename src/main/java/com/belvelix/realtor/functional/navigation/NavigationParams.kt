package com.belvelix.realtor.functional.navigation

/**
 * Generic interface for passing parameters to navigation targets.
 */
interface NavigationParams
