/*
 * Fixed tag strings that ArnConfirmationPane attaches to its four elements for UI tests.
 */
package com.belvelix.leadform.arn.presentation.ui

object ArnConfirmationTestTags {
    const val MAIN_TITLE = "arn_confirmation_main_title"
    const val SUBTITLE = "arn_confirmation_subtitle"
    const val BODY = "arn_confirmation_body"
    const val CTA_BUTTON_BASE = "arn_confirmation_cta"
}
