/*
 * Holds the badge flags, an optional snackbar text and the active tooltip; by default nothing is
 * shown.
 */
package com.obdato.home.presentation.model

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip

data class InformationalOverlaysState(
    val chatBadge: Boolean = false,
    val notificationBadge: Boolean = false,
    val snackbarMessage: String? = null,
    val activeTooltip: PromotableTooltip? = null,
)
