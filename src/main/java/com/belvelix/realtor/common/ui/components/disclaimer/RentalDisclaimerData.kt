/*
 * Holds action and recipient text for a rental disclaimer, plus an optional prependedText that
 * callers may leave out.
 */
package com.belvelix.realtor.common.ui.components.disclaimer

data class RentalDisclaimerData(
    val action: String,
    val recipient: String,
    val prependedText: String = ""
)
