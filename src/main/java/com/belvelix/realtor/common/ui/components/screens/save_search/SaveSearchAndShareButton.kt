/*
 * Draws a pill-shaped row with a save-search label and, when the config allows, a divider and a
 * share icon, passing taps to the two callbacks. One SaveSearchAndShareButtonConfig supplies the
 * on/off flags, text, text color, test tags, icon and content description. The explicit parameters
 * set only the container's colors, paddings and sizes. Callers decide what each tap does, and the
 * composable keeps no state beyond its remembered interaction sources. The four previews render
 * combinations of the config flags in light and dark themes.
 */
package com.belvelix.realtor.common.ui.components.screens.save_search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading5Text
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
fun SaveSearchAndShareButton(
    modifier: Modifier = Modifier,
    config: SaveSearchAndShareButtonConfig = SaveSearchAndShareButtonConfig(),
    onSaveClick: () -> Unit,
    onShareClick: () -> Unit = {},
    backgroundColor: Color = white,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 10.dp,
    dividerColor: Color = grey500,
    dividerHeight: Dp = 20.dp,
    dividerWidth: Dp = 1.dp,
    iconSize: Dp = 24.dp
) {
    // RoundedCornerShape(50) is a percentage of the shorter side, so the ends stay fully round
    // whatever height the padding and text produce. Padding is applied after background, so the
    // color also fills the padded area.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(50)
            )
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Setting indication to null removes the ripple, and the remembered interaction source
        // persists across recompositions. When isSaveSearchEnabled is false, taps are ignored but
        // the label still shows, so the disabled look must come from saveSearchText and textColor.
        Box(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = config.isSaveSearchEnabled,
                role = Role.Button,
                onClick = onSaveClick
            ).padding(0.dp)
                .semantics {
                    // Exposes the test tag as a resource id so that UI Automator-based tests can
                    // locate the save label.
                    testTagsAsResourceId = true
                    testTag = config.saveButtonTestTag
                },
            contentAlignment = Alignment.Center
        ) {
            RdcHeading5Text(
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                text = config.saveSearchText,
                textAlign = TextAlign.Center,
                color = config.textColor
            )
        }

        // When this is false, both spacers, the divider and the icon are all left out, and the row
        // holds only the label.
        if (config.isShareButtonEnabled) {
            Spacer(modifier = Modifier.width(12.dp))

            // The fixed width and height make the divider a short upright bar between the label
            // and the icon. With the defaults it is 1 dp wide, 20 dp tall and 12 dp from each
            // neighbor.
            Divider(
                modifier = Modifier
                    .width(dividerWidth)
                    .height(dividerHeight),
                color = dividerColor,
                thickness = dividerWidth
            )

            Spacer(modifier = Modifier.width(12.dp))

            // The share icon takes no enabled flag, so it responds to taps whenever it is shown.
            // Its semantics tag is applied before its size and click handling.
            Icon(
                painter = painterResource(id = config.shareButtonIcon),
                contentDescription = config.shareButtonContentDescription,
                modifier = Modifier
                    .semantics {
                        testTagsAsResourceId = true
                        testTag = config.shareButtonTestTag
                    }
                    .size(iconSize)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onShareClick
                    )
            )
        }
    }
}

/**
 * These labels are used by the previews below, and SEARCH_SAVED_TEXT is the one shown with grey600
 * text when saving is off.
 */
internal const val SAVE_SEARCH_TEXT = "Save search"
internal const val SEARCH_SAVED_TEXT = "Search saved"

/**
 * With both flags off, the preview shows only the greyed saved label, with no divider or icon.
 */
@PreviewLightDark
@Composable
fun SaveSearchDisabledAndShareButtonDisabledPreview() {
    val config = SaveSearchAndShareButtonConfig(
        isSaveSearchEnabled = false,
        saveSearchText = SEARCH_SAVED_TEXT,
        textColor = grey600,
        isShareButtonEnabled = false
    )

    SaveSearchAndShareButton(
        config = config,
        onSaveClick = { },
        onShareClick = { }
    )
}

/**
 * This preview keeps the label disabled while showing the divider and share icon next to it.
 */
@PreviewLightDark
@Composable
fun SaveSearchDisabledAndShareButtonEnabledPreview() {
    val config = SaveSearchAndShareButtonConfig(
        isSaveSearchEnabled = false,
        saveSearchText = SEARCH_SAVED_TEXT,
        textColor = grey600,
        isShareButtonEnabled = true
    )

    SaveSearchAndShareButton(
        config = config,
        onSaveClick = { },
        onShareClick = { }
    )
}

@PreviewLightDark
@Composable
fun SaveSearchEnabledAndShareButtonDisabledPreview() {
    val config = SaveSearchAndShareButtonConfig(
        isSaveSearchEnabled = false,
        saveSearchText = SAVE_SEARCH_TEXT,
        textColor = black,
        isShareButtonEnabled = false
    )

    SaveSearchAndShareButton(
        config = config,
        onSaveClick = { },
        onShareClick = { }
    )
}

@PreviewLightDark
@Composable
fun SaveSearchEnabledAndShareButtonEnabledPreview() {
    val config = SaveSearchAndShareButtonConfig(
        isSaveSearchEnabled = true,
        saveSearchText = SEARCH_SAVED_TEXT,
        textColor = black,
        isShareButtonEnabled = true
    )

    SaveSearchAndShareButton(
        config = config,
        onSaveClick = { },
        onShareClick = { }
    )
}
