/*
 * Lists the features that can carry an uncapped registration gate.
 */
package com.belvelix.realtor.registration_gate.domain.model

enum class UncappedRegistrationGateFeatureType {
    SCHEDULE_TOUR,
    MORTGAGE_CALCULATOR
}
