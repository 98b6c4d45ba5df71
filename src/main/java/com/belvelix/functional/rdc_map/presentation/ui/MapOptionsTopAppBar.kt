/*
 * Draws the top bar of the map options view in one of two forms: a real-view header built from a
 * naming model, or a centred title with a close button pinned to the left. Both forms send closing
 * through onCloseClick.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.R
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.uimodels.RealNamingTextModel

/**
 * When showRealViewHeader is true, modifier, title and contentDescription go unused; only model
 * and onCloseClick reach the header.
 */
@Composable
fun MapOptionsTopAppBar(
    modifier: Modifier = Modifier,
    model: RealNamingTextModel? = null,
    showRealViewHeader: Boolean = false,
    title: String? = "",
    contentDescription: String? = "",
    onCloseClick: () -> Unit = {},
) {
    when {
        showRealViewHeader -> {
            // If showRealViewHeader is true but model is null, nothing is drawn, not even a close
            // control.
            model?.let {
                MapOptionsRealViewHeader(
                    realNamingUIModel = it,
                    onClose = { onCloseClick() },
                )
            }
        }

        else -> {
            // The Box stacks its children, so the title sits centred while the button is pulled to
            // the start edge over the same area.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.Center,
            ) {
                // Close button
                IconButton(
                    onClick = { onCloseClick() },
                    modifier = Modifier
                        .testTag("search_mapOptionsView_closeButton_button")
                        .align(Alignment.CenterStart),
                ) {
                    // The icon's label comes from a string resource, so screen readers announce
                    // the button even though it shows no text.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(
                            id = R.string.talkback_label_accessibility_close,
                        ),
                    )
                }

                // Title
                title?.let {
                    // A null title draws no heading, but the default "" still draws an empty one.
                    RdcHeading2Text(
                        text = it,
                        modifier = Modifier.clearAndSetSemantics {
                            // clearAndSetSemantics replaces the heading's own text semantics. The
                            // title is used only when contentDescription is null, so with the
                            // default "" screen readers get an empty description.
                            this.contentDescription = contentDescription ?: it
                        },
                    )
                }
            }
        }
    }
}
