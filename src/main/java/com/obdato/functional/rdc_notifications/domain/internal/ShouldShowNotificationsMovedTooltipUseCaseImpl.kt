package com.obdato.functional.rdc_notifications.domain.internal

import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.rdc_notifications.domain.usecase.GetMyListingsNotificationsBellFeatureFlagUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.ShouldShowNotificationsMovedTooltipUseCase
import javax.inject.Inject

/**
 * The notifications move to the My Listings bell only with the bell flag on; the tooltip telling
 * so shows until it has been seen once.
 */
class ShouldShowNotificationsMovedTooltipUseCaseImpl @Inject constructor(
    private val settings: ISettings,
    private val getMyListingsNotificationsBellFeatureFlagUseCase: GetMyListingsNotificationsBellFeatureFlagUseCase,
) : ShouldShowNotificationsMovedTooltipUseCase {
    override fun invoke(): Boolean =
        getMyListingsNotificationsBellFeatureFlagUseCase() &&
            !settings.hasSeenMyListingsNotificationToolTip()
}
