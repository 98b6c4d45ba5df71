/*
 * Builds the notification primer screen model from experiment data for the user's stated intent.
 * It picks the primer whose type equals the intent and resolves its image names to drawables
 * through NotificationPrimerIcon. Each description becomes a row with automation IDs. The result
 * is null when primers is null or none matches.
 */
package com.obdato.feature.ftue.mapper

import com.obdato.feature.ftue.domain.model.NotificationPrimerExperiment
import com.obdato.feature.ftue.presentation.model.NotificationPrimerDescription
import com.obdato.feature.ftue.presentation.model.NotificationPrimerIcon
import com.obdato.feature.ftue.presentation.model.NotificationPrimerUiModel
import javax.inject.Inject

class NotificationPrimerUiMapper @Inject constructor() {
    fun mapToUiModel(experimentData: NotificationPrimerExperiment, ftueUserIntent: String): NotificationPrimerUiModel? {
        // find keeps only the first match, so if two primers share a type the later one is
        // ignored.
        val primerVariant = experimentData.primers?.find { it.type == ftueUserIntent } ?: return null

        // A name missing from NotificationPrimerIcon gives a null drawable instead of an error.
        val backgroundImage = NotificationPrimerIcon.findDrawableByName(primerVariant.backgroundImage)
        val notificationExampleImage = NotificationPrimerIcon.findDrawableByName(primerVariant.notificationIcon)

        val title = primerVariant.title
        val description = primerVariant.descriptions.map {
            // Only these three icon names get automation IDs: "ic_heart" yields
            // "notification_feature_saved_homes_icon" and "notification_feature_saved_homes_text",
            // while any other icon yields two empty strings.
            val accessibilityName = when (it.icon) {
                "ic_new_homes" -> "notification_feature_new_homes"
                "ic_heart" -> "notification_feature_saved_homes"
                "ic_settings" -> "notification_feature_customize_settings"
                else -> null
            }

            NotificationPrimerDescription(
                icon = NotificationPrimerIcon.findDrawableByName(it.icon),
                text = it.text,
                iconAutomationId = accessibilityName?.let { "${it}_icon" }.orEmpty(),
                textAutomationId = accessibilityName?.let { "${it}_text" }.orEmpty()
            )
        }

        return NotificationPrimerUiModel(
            backgroundImage = backgroundImage,
            notificationExampleImage = notificationExampleImage,
            title = title,
            description = description
        )
    }
}
