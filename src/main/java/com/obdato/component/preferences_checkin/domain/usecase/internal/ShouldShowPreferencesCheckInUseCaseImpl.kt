/*
 * Compares two ISettings timestamps with the current clock to decide whether the check-in may
 * appear. The last dismissal must be more than two weeks old, and the last CPS save must be more
 * than half a year old.
 */
package com.obdato.component.preferences_checkin.domain.usecase.internal

import com.belvelix.realtor_core.settings.ISettings
import com.obdato.component.preferences_checkin.domain.usecase.ShouldShowPreferencesCheckInUseCase
import javax.inject.Inject

class ShouldShowPreferencesCheckInUseCaseImpl @Inject constructor(
    private val settings: ISettings
): ShouldShowPreferencesCheckInUseCase {

    private fun now() = System.currentTimeMillis()

    private fun isCpsSaveStale(): Boolean {
        val lastCpsSave = settings.lastCpsSaveTimestamp
        // Half of a 365.25-day year
        val sixMonthsMillis = 15_778_800_000L
        // The comparison is strictly greater, so a save exactly at the threshold still counts as
        // recent.
        return now() - lastCpsSave > sixMonthsMillis
    }

    private fun isDismissExpired(): Boolean {
        val lastDismiss = settings.preferencesCheckInDismissTimestamp
        // 14 × 86,400,000 = 1,209,600,000 ms.
        val twoWeeksMillis = 14L * 24 * 60 * 60 * 1000
        return now() - lastDismiss > twoWeeksMillis
    }

    override fun invoke(): Boolean {
        // With &&, the CPS-save check runs only after the dismissal has expired.
        return isDismissExpired() && isCpsSaveStale()
    }

    companion object
}
