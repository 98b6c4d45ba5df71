/*
 * Holds the ordered questionnaire screens and builds the notification primer screen directly in
 * code, so that screen exists without any parsed config.
 */
package com.obdato.feature.ftue.data.model

/**
 * FTUE config.
 */
data class FtueConfig(val screens: List<FtueQuestionScreen>) {

    companion object {

        internal fun createNotificationPrimerScreen(): NotificationPrimerScreen {
           // With sortOrder set to Integer.MAX_VALUE, an ascending sort by sortOrder places this
           // screen after every screen with a smaller value.
           val config  = FtueQuestionScreenConfig(
                isShown = true,
                sortOrder = Integer.MAX_VALUE,
                title = "See new homes first",
                subtitle = "Turn on alerts and we\u2019ll let you know as soon as new homes hit the market.",
                continueButtonText = "Get notifications",
                isSkippable = true,
                skipButtonText = "Skip",
                analyticsKeyName = "",
                cpsValueName = "",
                questionType = FtueQuestionType.NOTIFICATION_PRIMER
            )
            return NotificationPrimerScreen(config)
        }
    }
}
