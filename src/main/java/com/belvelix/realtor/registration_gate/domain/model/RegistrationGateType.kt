/*
 * Distinguishes the four registration gate variants, with one constant each.
 */
package com.belvelix.realtor.registration_gate.domain.model

enum class RegistrationGateType {
    HIDE_LISTING,
    SAVE_LISTING,
    SAVE_SEARCH,
    LOGIN_NUDGE
}
