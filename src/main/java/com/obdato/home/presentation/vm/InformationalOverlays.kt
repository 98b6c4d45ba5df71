/*
 * Builds an InformationalOverlaysState from badge and snackbar flags plus an optional tooltip.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import com.obdato.home.presentation.model.InformationalOverlaysState

internal fun informationalOverlaysState(
    overlayFlags: Triple<Boolean, Boolean, String>,
    tooltip: PromotableTooltip?,
): InformationalOverlaysState {
    // The order in the Triple matters: first is the chat badge, second the notification badge,
    // third the snackbar message. Swapping the two Booleans would still compile but would swap the
    // badges.
    val (shouldShowChatBadge, shouldShowNotificationBadge, snackBarMessage) = overlayFlags
    return InformationalOverlaysState(
        chatBadge = shouldShowChatBadge,
        notificationBadge = shouldShowNotificationBadge,
        snackbarMessage = snackBarMessage,
        activeTooltip = tooltip,
    )
}
