/*
 * Holds the date card click callback, which ignores clicks by default.
 */
package com.belvelix.realtor.common.ui.components.dates

import java.time.LocalDateTime

data class DateCarouselRowActions(
    val onCardClick: (LocalDateTime?, Boolean) -> Unit = { _, _ -> },
)
