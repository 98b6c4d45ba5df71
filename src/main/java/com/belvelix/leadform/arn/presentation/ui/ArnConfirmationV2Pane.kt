/*
 * Draws a stateless confirmation screen as one vertical stack: a success badge, title, subtitle, a
 * card with a logo and a tappable phone row, body text and a continue button. The public pane
 * takes two callbacks and hands the phone one down to the private card, so the caller handles both
 * taps. Each element a test needs gets a tag from ArnConfirmationV2TestTags. All sizes come from
 * the Int constants below, turned into dp where they are used.
 */
package com.belvelix.leadform.arn.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey250
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Each constant is a plain Int in dp units, converted with .dp at the call site so the values stay
 * compile-time constants.
 */
private const val BADGE_IMAGE_SIZE = 64
private const val ARN_LOGO_WIDTH = 75
private const val ARN_LOGO_HEIGHT = 55
private const val PHONE_ICON_SIZE = 16
private const val SPACING_8 = 8
private const val SPACING_12 = 12
private const val SPACING_16 = 16
private const val SPACING_20 = 20
private const val SPACING_24 = 24
private const val DIVIDER_HEIGHT = 40
private const val CARD_HEIGHT = 103
private const val CARD_CORNER_RADIUS = 8
private const val CARD_SHADOW_ELEVATION = 5
/**
 * The body text is fixed at 342dp wide. With 20dp of pane padding on each side, it spans exactly a
 * 382dp-wide content area.
 */
private const val SECOND_TEXT_WIDTH = 342

@Composable
private fun ArnBadgeCard(onClick: () -> Unit) {
    // Modifier order matters here. Because the elevation is above zero, shadow also clips the
    // drawing that follows to the rounded shape. Background repeats the same shape so the white
    // fill's corners match the shadow's corners.
    Row(
        modifier =
            Modifier
                .height(CARD_HEIGHT.dp)
                .shadow(
                    elevation = CARD_SHADOW_ELEVATION.dp,
                    shape = RoundedCornerShape(CARD_CORNER_RADIUS.dp),
                    ambientColor = grey250,
                    spotColor = grey250,
                ).background(
                    color = Color.White,
                    shape = RoundedCornerShape(CARD_CORNER_RADIUS.dp),
                ).fillMaxWidth()
                .testTag(ArnConfirmationV2TestTags.BADGE_CARD),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo uses the same string resource for its content description as the label text in
        // the column, so both carry one wording.
        Image(
            painter = painterResource(id = R.drawable.arn_logo),
            contentDescription = stringResource(id = R.string.arn_v2_badge_label),
            modifier = Modifier.size(ARN_LOGO_WIDTH.dp, ARN_LOGO_HEIGHT.dp),
        )

        Spacer(modifier = Modifier.width(SPACING_16.dp))

        // The divider is a 1dp by 40dp vertical rule. The 16dp spacers on each side keep it apart
        // from the logo and the text column.
        Divider(
            modifier =
                Modifier
                    .height(DIVIDER_HEIGHT.dp)
                    .width(1.dp),
            color = grey250,
        )

        Spacer(modifier = Modifier.width(SPACING_16.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RdcBody1Text(
                text = stringResource(id = R.string.arn_v2_badge_label),
                color = grey1200,
            )

            // Only this row is clickable, not the whole card. A tap on the icon or the number
            // calls onClick, which the pane wires to onPhoneClick.
            Row(
                modifier =
                    Modifier
                        .clickable(onClick = onClick)
                        .testTag(ArnConfirmationV2TestTags.PHONE_NUMBER),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null description marks the icon as decorative; the number text beside it
                // carries the meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_phone_black),
                    contentDescription = null,
                    modifier = Modifier.size(PHONE_ICON_SIZE.dp),
                )

                Spacer(modifier = Modifier.width(SPACING_8.dp))

                RdcBody2Text(
                    text = stringResource(id = R.string.arn_v2_confirmation_phone),
                    color = grey1200,
                )
            }
        }
    }
}

/**
 * The caller's modifier is applied before the 20dp horizontal padding. Any size the caller sets
 * therefore includes that padding.
 */
@Composable
fun ArnConfirmationV2Pane(
    onContinueClick: () -> Unit,
    onPhoneClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = SPACING_20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The success badge is decorative, so it has no content description, but it keeps a test
        // tag so tests can still find it.
        Image(
            painter = painterResource(id = R.drawable.spot_badge_success),
            contentDescription = null,
            modifier = Modifier.size(BADGE_IMAGE_SIZE.dp).testTag(ArnConfirmationV2TestTags.BADGE_IMAGE),
        )

        Spacer(modifier = Modifier.height(SPACING_12.dp))

        RdcHeading2Text(
            text = stringResource(id = R.string.arn_v2_confirmation_title),
            color = grey1200,
            testTag = ArnConfirmationV2TestTags.TITLE,
        )

        Spacer(modifier = Modifier.height(SPACING_12.dp))

        RdcBody1SemiBoldText(
            text = stringResource(id = R.string.arn_v2_confirmation_subtitle),
            color = grey1200,
            testTag = ArnConfirmationV2TestTags.SUBTITLE,
        )

        Spacer(modifier = Modifier.height(SPACING_24.dp))

        // The card gets only the phone callback; the continue callback goes to the button at the
        // end.
        ArnBadgeCard(
            onClick = onPhoneClick,
        )

        Spacer(modifier = Modifier.height(SPACING_16.dp))

        RdcBody2Text(
            text = stringResource(id = R.string.arn_v2_confirmation_body),
            modifier = Modifier.width(SECOND_TEXT_WIDTH.dp),
            color = grey1200,
            testTag = ArnConfirmationV2TestTags.BODY,
        )

        Spacer(modifier = Modifier.height(SPACING_16.dp))

        // The button is drawn on a white background with 24dp horizontal and 12dp vertical inner
        // padding.
        GenericButton(
            text = stringResource(id = R.string.arn_v2_confirmation_cta),
            onClick = onContinueClick,
            backgroundColor = white,
            padding = PaddingValues(horizontal = SPACING_24.dp, vertical = SPACING_12.dp),
            testTag = ArnConfirmationV2TestTags.CTA_BUTTON,
        )
    }
}

/**
 * The preview passes no-op lambdas, so taps in the preview do nothing.
 */
@Preview
@Composable
private fun ArnConfirmationV2PanePreview() {
    ArnConfirmationV2Pane(
        onContinueClick = { },
        onPhoneClick = { },
    )
}
