/*
 * Stateless singleton home module target that carries no data and has generated equality.
 */
package com.obdato.home.navigation

internal data object HomeUserFeedbackTarget : HomeModuleTarget
