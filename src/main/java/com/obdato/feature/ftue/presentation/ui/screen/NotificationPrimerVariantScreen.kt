/*
 * Renders a notification-permission primer screen entirely from the NotificationPrimerUiModel
 * passed in, holding no state of its own. The top half shows a cropped background image faded into
 * white, with an example notification image pinned to its bottom edge. The bottom half shows a
 * centered title and then either one centered description or a list of icon bullets, depending on
 * how many descriptions the model has. A footer with continue and skip buttons forwards taps to
 * the caller's two callbacks. Two private sample models show the single-description and
 * bullet-list layouts.
 */
package com.obdato.feature.ftue.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.presentation.model.NotificationPrimerDescription
import com.obdato.feature.ftue.presentation.model.NotificationPrimerUiModel
import com.obdato.feature.ftue.presentation.ui.component.FtueQuestionFooterComponent
import com.obdato.feature.ftue.presentation.ui.component.NotificationPrimerBulletComponent

/**
 * Sample with a single description and no icon, so the screen takes the centered plain-text
 * branch.
 */
private val variantOnePreview = NotificationPrimerUiModel(
    backgroundImage = R.drawable.notification_primer_background_one,
    notificationExampleImage = R.drawable.notification_primer_example_one,
    title = "V1 Title preview",
    description = listOf(
        NotificationPrimerDescription(
            text = "Turn on notifications and we’ll let you know as soon as new homes hit the market."
        )
    )
)

/**
 * Sample with three icon-bearing descriptions, so the screen takes the bullet-list branch.
 */
private val variantTwoPreview = NotificationPrimerUiModel(
    backgroundImage = R.drawable.notification_primer_background_two,
    notificationExampleImage = R.drawable.notification_primer_example_two,
    title = "V2 title preview",
    description = listOf(
        NotificationPrimerDescription(
            icon = R.drawable.ic_notification_primer_new_homes,
            text = "Know when new homes hit the market"
        ),
        NotificationPrimerDescription(
            icon = R.drawable.ic_notification_primer_saved_homes,
            text = "Get updates on your saved homes"
        ),
        NotificationPrimerDescription(
            icon = R.drawable.ic_notification_primer_settings,
            text = "Update your settings at anytime"
        )
    )
)

/**
 * Only configModel is required; both callbacks default to no-ops, so the screen still renders when
 * no handlers are supplied. primaryClick is wired to the footer's continue button and
 * secondaryClick to its skip button.
 */
@Composable
fun NotificationPrimerVariantScreen(
    modifier: Modifier = Modifier,
    configModel: NotificationPrimerUiModel,
    primaryClick: () -> Unit = {},
    secondaryClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.fillMaxSize()
            .fillMaxWidth()
            .background(white)
            .semantics {
                // Exposes the testTag values set further down as resource ids to UI automation
                // tools, for every node under this Box.
                testTagsAsResourceId = true
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This weight(1f) and the text column's weight(1f) split whatever height is left after
            // the 35dp spacer and the footer equally between the image area and the text area.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // A null backgroundImage falls back to the variant-one background drawable, so the
                // screen never renders without an image here.
                Image(
                    painter = painterResource(id = configModel.backgroundImage ?: R.drawable.notification_primer_background_one),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithContent {
                            // The image content is drawn first so that the gradient rectangle
                            // drawn afterwards paints over it rather than under it.
                            drawContent()
                            // The gradient is transparent above 20% of the drawn height and
                            // reaches opaque white at 99%. For example, a 500px-tall image stays
                            // unfaded down to y=100 and is fully white from y=495, so the photo
                            // blends into the white screen background.
                            val brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    Color(0x50FFFFFF),
                                    Color(0xD0FFFFFF),
                                    Color.White
                                ),
                                startY = size.height * 0.2f,
                                endY = size.height * .99f
                            )
                            drawRect(brush = brush)
                        },
                    contentScale = ContentScale.Crop
                )
                // Aligned to the bottom center of the image Box, this sits over the faded part of
                // the background. It is sized 332x160dp inside 35dp side margins, with a further
                // 5dp inset. A null notificationExampleImage falls back to the variant-one example
                // drawable.
                Image(
                    painter = painterResource(id = configModel.notificationExampleImage ?: R.drawable.notification_primer_example_one),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 35.dp, end = 35.dp)
                        .width(332.dp)
                        .height(160.dp)
                        .align(Alignment.BottomCenter)
                        .padding(5.dp)
                )
            }
            // Fixed gap between the image area and the title; it is not part of either weighted
            // area.
            Spacer(modifier = Modifier.height(35.dp))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RdcHeading2Text(
                    text = configModel.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("pushPrimer_getNotified_title"),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                // An empty description list renders nothing below the title. Exactly one entry is
                // shown as centered plain text, and its icon and automation ids are not used. Two
                // or more entries go to the bullet list.
                if (configModel.description.isNotEmpty()) {
                    if (configModel.description.size == 1) {
                        RdcBody2Text(
                            text = configModel.description.first().text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("pushPrimer_getNotified_description"),
                            textAlign = TextAlign.Center
                        )
                    } else {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each bullet passes its icon and text, plus its own automation ids as
                            // test tags, so tags come from the model rather than being fixed here.
                            configModel.description.forEach { descriptionData ->
                                NotificationPrimerBulletComponent(
                                    iconResId = descriptionData.icon,
                                    text = descriptionData.text,
                                    iconTestTag = descriptionData.iconAutomationId,
                                    textTestTag = descriptionData.textAutomationId
                                )
                            }
                        }
                    }
                }
            }
            // The footer always shows the continue button and always enables skip, so both
            // callbacks are reachable in every configuration. Button labels come from string
            // resources rather than from the model.
            FtueQuestionFooterComponent(
                continueButtonText = stringResource(R.string.notification_primer_primary_button),
                continueButtonWidth = 255.dp,
                showContinueButton = true,
                isSkipEnabled = true,
                skipButtonText = stringResource(R.string.notification_primer_secondary_button),
                onContinueButtonClick = primaryClick,
                onSkipButtonClick = secondaryClick
            )
        }
    }
}
