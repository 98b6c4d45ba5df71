/*
 * Lists the kinds of available home: move-in ready homes and plans.
 */
package com.dorroro.communitydetails.homes_available.presentation.ui

enum class HomesAvailableType {
    MOVE_IN_READY,
    PLAN,
}
