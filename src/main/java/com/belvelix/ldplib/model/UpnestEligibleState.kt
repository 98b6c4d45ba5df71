/*
 * Three values, so an unknown eligibility result stays distinct from a definite no.
 */
package com.belvelix.ldplib.model

enum class UpnestEligibleState {
    ELIGIBLE,
    INELIGIBLE,
    UNDETERMINED
}
