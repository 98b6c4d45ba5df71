/*
 * Holds the fixed test tag strings that the confirmation pane attaches to its elements, so UI
 * tests can find each one by name.
 */
package com.belvelix.leadform.arn.presentation.ui

object ArnConfirmationV2TestTags {
    const val BADGE_IMAGE = "arn_v2_badge_image"
    const val TITLE = "arn_v2_confirmation_title"
    const val SUBTITLE = "arn_v2_confirmation_subtitle"
    const val BODY = "arn_v2_confirmation_body"
    const val CTA_BUTTON = "arn_v2_confirmation_cta"
    const val BADGE_CARD = "arn_v2_badge_card"
    const val PHONE_NUMBER = "arn_v2_phone_number"
}
