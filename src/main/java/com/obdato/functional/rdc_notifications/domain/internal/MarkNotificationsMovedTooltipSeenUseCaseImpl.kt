/*
 * Records in settings that the notifications-moved tooltip has been seen.
 */
package com.obdato.functional.rdc_notifications.domain.internal

import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.rdc_notifications.domain.usecase.MarkNotificationsMovedTooltipSeenUseCase
import javax.inject.Inject

class MarkNotificationsMovedTooltipSeenUseCaseImpl @Inject constructor(
    private val settings: ISettings,
) : MarkNotificationsMovedTooltipSeenUseCase {
    /**
     * ShouldShowNotificationsMovedTooltipUseCaseImpl returns false whenever settings report the
     * tooltip seen, so this call is what ends the tooltip.
     */
    override fun invoke() {
        settings.setHasSeenMyListingsNotificationToolTip()
    }
}
