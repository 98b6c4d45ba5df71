/*
 * Two-state closed type whose cases, Disconnected and PostConnected, are singleton data objects.
 */
package com.obdato.functional.agent.presentation.model

sealed class RmnConnectionType {
    data object Disconnected : RmnConnectionType()

    data object PostConnected : RmnConnectionType()
}
