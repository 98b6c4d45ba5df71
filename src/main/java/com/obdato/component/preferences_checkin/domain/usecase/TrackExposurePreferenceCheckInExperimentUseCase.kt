/*
 * Declares a no-argument action returning Unit, named for tracking experiment exposure.
 */
package com.obdato.component.preferences_checkin.domain.usecase

interface TrackExposurePreferenceCheckInExperimentUseCase {
    operator fun invoke()
}
