/*
 * Declares a synchronous check for whether the preference check-in experiment is on.
 */
package com.obdato.component.preferences_checkin.domain.usecase

interface GetPreferenceCheckInExperimentUseCase {
    operator fun invoke(): Boolean
}
