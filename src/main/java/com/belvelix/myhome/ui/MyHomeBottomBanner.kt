/*
 * Draws a fixed-width card with a shadow, a rounded border and a filled background. Inside, a
 * centred heading, a caption and an outline button are stacked top to bottom by constraints. All
 * text comes from data.myHomeTextModel. The heading and the caption are each assembled by the
 * shared helper from a prefix, name, superscript, appended string and branding style. The button
 * passes its tap straight to data.onClick, so the caller owns what a click does.
 */
package com.belvelix.myhome.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belvelix.myhome.domain.model.LegacyMyHomeTextConfig
import com.belvelix.myhome.viewmodel.MyHomeUIData
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.helpers.getMyHomeHeaderTextAnnotatedString
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Grey200
import com.belvelix.realtor.common.ui.components.theme.Grey500
import com.belvelix.realtor.common.ui.components.theme.Grey900
import com.belvelix.realtor.common.ui.components.theme.Transparent
import com.belvelix.realtor.common.ui.components.theme.TransparentBlack

/**
 * With no arguments the card renders the default legacy text config and a click handler that does
 * nothing, which is enough for previews and tests.
 */
@Composable
fun MyHomeBottomBanner(
    modifier: Modifier = Modifier,
    data: MyHomeUIData = MyHomeUIData(
        myHomeTextModel = LegacyMyHomeTextConfig.getDefault(),
        onClick = {}
    )
) {
    // The caller's modifier is applied first, so it wraps the whole card. Shadow, border and
    // background all use the same 16dp shape, so their corners line up. Padding comes last, so it
    // insets only the children and not the grey fill.
    ConstraintLayout(
        modifier = modifier
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = TransparentBlack,
                spotColor = TransparentBlack
            )
            .border(
                width = 1.dp,
                color = Grey500,
                shape = RoundedCornerShape(16.dp)
            )
            .width(372.dp)
            .wrapContentHeight()
            .background(color = Grey200, shape = RoundedCornerShape(16.dp))
            .padding(all = 20.dp),
    ) {
        val (title, subtitle, button) = createRefs() // create references for the composable to constrain
        // The heading reads the cardHeader fields, while the caption below reads the separate
        // cardTitle fields.
        RdcHeading4Text(
            text = getMyHomeHeaderTextAnnotatedString(
                prefix = data.myHomeTextModel.cardHeaderPrefix,
                name = data.myHomeTextModel.cardHeaderName,
                superscript = data.myHomeTextModel.cardHeaderSuperscript,
                appendedString = data.myHomeTextModel.cardHeaderAppend,
                brandingStyle = data.myHomeTextModel.cardHeaderBrandingStyle,
                context = LocalContext.current
            ),
            modifier = Modifier.constrainAs(title) {
                // The parent's edges are inside the 20dp padding, so the heading's top sits 20dp
                // in from the card border.
                centerHorizontallyTo(parent)
                top.linkTo(parent.top)
            },
            textAlign = TextAlign.Center,
            color = Grey1200,
            tag = "myHome_preClaim_card_title_text"
        )
        RdcCaption1Text(
            text = getMyHomeHeaderTextAnnotatedString(
                prefix = data.myHomeTextModel.cardTitlePrefix,
                name = data.myHomeTextModel.cardTitleName,
                superscript = data.myHomeTextModel.cardTitleSuperscript,
                appendedString = data.myHomeTextModel.cardTitleAppend,
                brandingStyle = data.myHomeTextModel.cardTitleBrandingStyle,
                context = LocalContext.current
            ),
            modifier = Modifier.constrainAs(subtitle) {
                // The subtitle sits 8dp below the title.
                centerHorizontallyTo(parent)
                top.linkTo(title.bottom, margin = 8.dp)
            },
            textAlign = TextAlign.Center,
            color = Grey900,
            tag = "myHome_preClaim_card_subtitle_text"
        )
        // The button keeps a fixed 36dp height no matter how long its text is.
        OutlineButton(
            modifier = Modifier
                .height(36.dp)
                .constrainAs(button) {
                    // Only the top edge is constrained, so the button hangs 20dp below the
                    // subtitle.
                    centerHorizontallyTo(parent)
                    // Card height is 20dp padding + heading + 8dp + caption + 20dp + 36dp + 20dp
                    // padding. For example, a 24dp heading and a 16dp caption give a 144dp card.
                    top.linkTo(subtitle.bottom, margin = 20.dp)
                },
            backgroundColor = Transparent,
            border = BorderStroke(1.dp, Grey1200),
            text = data.myHomeTextModel.cardButtonText,
            fontSize = 14.sp,
            tag = "myHome_preClaim_card_cta_button",
            onClick = data.onClick
        )
    }
}
