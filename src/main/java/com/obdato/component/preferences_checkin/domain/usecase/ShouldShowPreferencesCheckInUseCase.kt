/*
 * Declares a synchronous boolean check that decides whether the preferences check-in may appear.
 */
package com.obdato.component.preferences_checkin.domain.usecase

interface ShouldShowPreferencesCheckInUseCase {
    operator fun invoke(): Boolean
}
