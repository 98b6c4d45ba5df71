/*
 * Renders one similar-home card: a cropped photo with a badge, the price with an optional info
 * icon, the details and address lines, a send button with its lead-sending status, and an optional
 * attribution line. Tapping the card and tapping the send button go to the caller's OneTapActions
 * along with the card's index. The info icon goes to OneTapLeadFormOutputs instead. The model's
 * LeadSendingState decides the button label, colours and clickability, whether a progress
 * indicator replaces the label, and whether the try-again text shows. OneTapOutlineButton is
 * public and also usable on its own.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.leadform.onetap.data.LeadSendingState
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.ui.data.OneTapLeadFormOutputs
import com.belvelix.leadform.onetap.ui.data.OneTapLeadFormOutputsImpl
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.helpers.xClickableNoFeedback
import com.belvelix.realtor.common.ui.components.theme.Blue
import com.belvelix.realtor.common.ui.components.theme.ButtonPrimary
import com.belvelix.realtor.common.ui.components.theme.GalanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Grey300
import com.belvelix.realtor.common.ui.components.theme.Grey600
import com.belvelix.realtor.common.ui.components.theme.Grey700
import com.belvelix.realtor.common.ui.components.theme.Grey900
import com.belvelix.realtor.common.ui.components.theme.White
import com.belvelix.realtor.rdc.ui.R
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Test tags that UI automation uses to find the price, details and address texts on a card;
 * changing them breaks any test that looks them up.
 */
private val AUTOMATION_ADDRESS_SIMILAR_CARD_ID = "one_tap_similar_card_address_text"
private val AUTOMATION_DETAILS_SIMILAR_CARD_ID = "one_tap_similar_card_details_text"
private val AUTOMATION_PRICE_SIMILAR_CARD_ID = "one_tap_similar_card_price_text"

/**
 * The card is fixed at 286dp wide and takes its content's height. The index passed in is only
 * handed back to the card-click and send callbacks so the caller can tell which card in a list was
 * used.
 */
@Composable
fun OneTapSimilarCard(
    modifier: Modifier = Modifier,
    similarHome: OneTapSimilarHomeModel,
    details: String = "",
    actions: OneTapActions = OneTapActions(),
    index: Int,
    outputs: OneTapLeadFormOutputs
) {
    // Read once so that the send button and the try-again text both follow the same state value.
    val leadSendingState = similarHome.leadSendingState
    Card(
        modifier = modifier
            .wrapContentHeight()
            .width(286.dp)
            .clickable { actions.onCardClick.invoke(similarHome, index) },
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(
            containerColor = White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.dp
        ),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .height(184.dp)
                    .fillMaxWidth()
            ) {
                // Crop makes the photo fill the 184dp box, cutting off overflow instead of
                // letterboxing; the no-image drawable shows only while the image is still loading.
                GlideImage(
                    model = similarHome.photoUrl,
                    contentDescription = "house image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.srp_uplift_no_image_background)
                )
                // The modifier order matters: the first 12dp padding is outside drawBehind and
                // keeps the badge off the photo's corner. The second padding is inside it, so the
                // blue rounded rectangle covers the text plus 8dp/4dp of inner space.
                Text(
                    text = stringResource(id = R.string.new_badge),
                    modifier = Modifier
                        .padding(12.dp)
                        .drawBehind {
                            // The 12dp corner radius is turned into pixels inside the draw scope,
                            // so it follows the screen density.
                            drawRoundRect(
                                color = Blue,
                                cornerRadius = CornerRadius(12.dp.toPx())
                            )
                        }
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = GalanoGrotesqueFontFamily,
                    letterSpacing = 0.25.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                )
            }
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    RdcHeading3Text(
                        text = similarHome.price, modifier = Modifier.testTag(
                            AUTOMATION_PRICE_SIMILAR_CARD_ID
                        ),
                        color = Grey1200
                    )
                    // The info icon is composed only when the model asks for it; otherwise the
                    // price stands alone in the row.
                    if (similarHome.showToolTipIcon) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_info_medium_dark),
                            contentDescription = stringResource(id = R.string.one_tap_tool_tip_icon_content_description),
                            modifier = Modifier.padding(start = 4.dp)
                                .xClickableNoFeedback {
                                    // The icon calls outputs rather than actions. It uses a
                                    // no-feedback click helper, so no ripple shows.
                                    outputs.onBottomSheetOpen()
                                }
                        )
                    }
                }
                // Details arrive as a separate, already formatted string, defaulting to empty,
                // rather than being read from the model.
                RdcBody2Text(
                    text = details,
                    modifier = Modifier
                        .testTag(AUTOMATION_DETAILS_SIMILAR_CARD_ID)
                        .padding(top = 2.dp),
                    color = Grey1200
                )
                // Long addresses are cut to a single line ending in an ellipsis, which keeps the
                // cards the same height.
                RdcBody2Text(
                    text = similarHome.address,
                    modifier = Modifier
                        .testTag(AUTOMATION_ADDRESS_SIMILAR_CARD_ID)
                        .padding(vertical = 2.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = Grey900
                )

                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SendButton(
                        model = similarHome,
                        actions = actions,
                        state = leadSendingState,
                        index = index
                    )
                    // Only the Error state shows the try-again text; Loading and Success keep it hidden.
                    AnimatedVisibility(visible = leadSendingState is LeadSendingState.Error) {
                        // The animation scope is passed to the shared try-again text so it can
                        // take part in the enter/exit animation.
                        OneTapSimilarCardSingletons.errorTryAgainText(this)
                    }
                }
                // The attribution line appears only when the model's flag is set. It formats
                // disclaimerName into the string resource and takes its test tag from a resource
                // too.
                if (similarHome.isRentalsJepsenEnabled) {
                    RdcCaption2Text(
                        text = stringResource(
                            R.string.one_tap_provided_by_with_asterisk,
                            similarHome.disclaimerName
                        ),
                        color = Grey700,
                        modifier = Modifier.padding(top = 8.dp),
                        testTag = stringResource(R.string.one_tap_similar_card_attribution_text)
                    )
                }
            }
        }
    }
}

/**
 * Uses the Error state with the flag on, so the preview shows the try-again text and the
 * attribution line. The details string joins its parts with middle dots.
 */
@Preview
@Composable
private fun OneTapSimilarCardPreview() {
    OneTapSimilarCard(
        similarHome = OneTapSimilarHomeModel(
            "",
            PropertyStatus.for_rent,
            PropertyIndex(),
            "https://images.example/listing-photo.webp",
            "",
            "100 Sample Street, Springfield, 00000",
            "$1,000 - $3,900",
            "Studio-4 bd",
            "1-4 ba",
            "980+ sqft",
            "900+ sqft",
            leadSendingState = LeadSendingState.Error(),
            disclaimerName = "Sample Property Partners",
            isRentalsJepsenEnabled = true
        ),
        details = "Studio-4 bd \u00b7 1-4 ba \u00b7 980+ sqft",
        index = 0,
        outputs = OneTapLeadFormOutputsImpl()
    )
}

/**
 * Maps LeadSendingState onto the outline button. For Success the label is "contacted", the colours
 * are grey and onClick is null, so the button is disabled. For Loading the send label and primary
 * colours stay, onClick stays set and the spinner flag is true. For Error the send label shows and
 * a click is accepted again.
 */
@Composable
private fun SendButton(
    model: OneTapSimilarHomeModel,
    actions: OneTapActions,
    state: LeadSendingState,
    index: Int
) {
    val contacted = state is LeadSendingState.Success
    val label = stringResource(if (contacted) R.string.contacted else R.string.send_button)
    val color = if (contacted) Grey600 else ButtonPrimary
    val border = if (contacted) Grey300 else ButtonPrimary
    // The lambda is built on each recomposition from the current model and index, so a send always
    // reports the card as it is now drawn.
    val onSendClick = { actions.onSendClick.invoke(model, index) }
    OneTapOutlineButton(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 6.dp),
        text = label,
        color = color,
        border = BorderStroke(width = 1.dp, color = border),
        onClick = if (contacted) null else onSendClick,
        enabled = state == LeadSendingState.Loading
    )
}

/**
 * The button is clickable only when onClick is non-null, so the defaults give a disabled button
 * showing its label. The enabled parameter does not control clicks; true swaps the label for a
 * progress indicator.
 */
@Composable
fun OneTapOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Grey1200,
    border: BorderStroke? = null,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = false
) {
    // The disabled container is also white, so a contacted button keeps the white look and only
    // its grey label and border change.
    val colors = ButtonDefaults.buttonColors(
        containerColor = White,
        disabledContainerColor = White,
    )
    // The outer modifier is applied to the label, not to the button itself
    Button(
        onClick = onClick ?: {},
        modifier = Modifier,
        enabled = onClick != null,
        colors = colors,
        border = border
    ) {
        // These two AnimatedVisibility blocks use opposite conditions, so the spinner and the
        // label animate in and out in turn and are never both fully shown at rest.
        AnimatedVisibility(visible = enabled) {
            OneTapSimilarCardSingletons.progressIndicator(this)
        }
        AnimatedVisibility(visible = !enabled) {
            Text(
                text = text,
                modifier = modifier,
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GalanoGrotesqueFontFamily,
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        }
    }
}
