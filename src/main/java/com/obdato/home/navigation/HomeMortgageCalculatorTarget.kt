package com.obdato.home.navigation

/**
 * Navigation target to open the Mortgage Calculator from the Home feature.
 */
data object HomeMortgageCalculatorTarget : HomeModuleTarget
