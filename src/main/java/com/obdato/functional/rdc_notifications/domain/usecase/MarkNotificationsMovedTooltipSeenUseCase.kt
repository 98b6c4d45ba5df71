/*
 * Contract for recording that the notifications-moved tooltip was seen.
 */
package com.obdato.functional.rdc_notifications.domain.usecase

interface MarkNotificationsMovedTooltipSeenUseCase {
    operator fun invoke()
}
