package com.obdato.functional.rdc_notifications.domain.usecase

interface ShouldShowNotificationsMovedTooltipUseCase {
    /**
     * True when the tooltip that points to the notifications' new place has not been seen yet.
     */
    operator fun invoke(): Boolean
}
