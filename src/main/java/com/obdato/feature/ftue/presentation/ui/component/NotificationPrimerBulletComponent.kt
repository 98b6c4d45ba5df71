/*
 * Renders one bullet row for a notification primer: an optional vector icon followed by body text,
 * with each element's test tag exposed as a resource id for UI automation.
 */
package com.obdato.feature.ftue.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text

/**
 * The opt-in is required because testTagsAsResourceId, set on both children below, is an
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun NotificationPrimerBulletComponent(
    modifier: Modifier = Modifier,
    iconResId: Int? = null,
    text: String,
    iconTestTag: String = "",
    textTestTag: String = "",
) {
    // The 12dp bottom padding spaces consecutive bullets when several rows are stacked.
    Row(
        modifier = modifier.padding(bottom = 12.dp),
    ) {
        // When iconResId is null no Image is emitted, so the text begins at the row start plus its
        // own 8dp padding.
        iconResId?.let { iconId ->
            Image(
                imageVector = ImageVector.vectorResource(iconId),
                contentDescription = null,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // This exposes the test tag as a view resource id to automation tools
                        // outside Compose; an empty default tag is still applied.
                        testTagsAsResourceId = true
                    }
                    .testTag(iconTestTag)
            )
        }
        RdcBody2Text(
            text = text,
            modifier = Modifier
                .padding(start = 8.dp)
                .semantics(mergeDescendants = false) {
                    // This is set separately from the icon's semantics, so the text's tag is
                    // exposed even when no icon is shown.
                    testTagsAsResourceId = true
                }
                .testTag(textTestTag)
        )
    }
}
