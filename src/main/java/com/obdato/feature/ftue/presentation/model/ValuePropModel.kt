/*
 * Holds the value-proposition screen's click callbacks, which default to no-ops, and its login
 * flag.
 */
package com.obdato.feature.ftue.presentation.model

data class ValuePropModel(
    val onGetStartedClicked: () -> Unit = {},
    val onLoginClicked: () -> Unit = {},
    val isUserLoggedIn: Boolean = false
)
