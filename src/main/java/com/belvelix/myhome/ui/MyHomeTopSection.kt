/*
 * Renders the top block of the home screen from one MyHomeUIData: every visible string comes from
 * its myHomeTextModel, and the button hands taps to its onClick. The title and subtitle are each
 * built by getMyHomeHeaderTextAnnotatedString from five model fields plus the current Context. A
 * ConstraintLayout places the four items in a single vertical chain that hangs from the logo.
 */
package com.belvelix.myhome.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belvelix.myhome.domain.model.LegacyMyHomeTextConfig
import com.belvelix.myhome.viewmodel.MyHomeUIData
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody1AnnotatedText
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.getMyHomeHeaderTextAnnotatedString
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey900
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Fixed-width block that stacks logo, title, subtitle and button, each centred horizontally. With
 * no arguments it shows the LegacyMyHomeTextConfig.getDefault() text and a button that does nothing.
 */
@Composable
fun MyHomeTopSection(
    modifier: Modifier = Modifier,
    data: MyHomeUIData = MyHomeUIData(
        myHomeTextModel = LegacyMyHomeTextConfig.getDefault(),
        onClick = { }
    ),
) {
    // The width is set to 372 dp and the height wraps the content. The block is therefore as tall
    // as its four items plus 24 + 16 + 32 = 72 dp of gaps, and the white background covers those
    // gaps too.
    ConstraintLayout(
        modifier = modifier
            .width(372.dp)
            .wrapContentHeight()
            .background(white)
    ) {
        // Each item hangs from the bottom of the one above it. Each gap is the margin on the lower
        // item's top link: 24 dp logo to title, 16 dp title to subtitle, 32 dp subtitle to button.
        val (logo, mainTitle, subTitle, link) = createRefs()

        MyHomeTopLogo(
            modifier = Modifier.constrainAs(logo) {
                centerHorizontallyTo(parent)
                // The logo is the only item tied to the parent's top, so it anchors the whole
                // chain. Changing this link moves every item below it.
                top.linkTo(parent.top)
            }
        )
        // The title takes the model's header fields (headerPrefix, headerName, headerSuperscript,
        // headerAppend, headerBrandingStyle), not its title fields.
        RdcHeading2Text(
            text = getMyHomeHeaderTextAnnotatedString(
                prefix = data.myHomeTextModel.headerPrefix,
                name = data.myHomeTextModel.headerName,
                superscript = data.myHomeTextModel.headerSuperscript,
                appendedString = data.myHomeTextModel.headerAppend,
                brandingStyle = data.myHomeTextModel.headerBrandingStyle,
                context = LocalContext.current
            ),
            modifier = Modifier.constrainAs(mainTitle) {
                centerHorizontallyTo(parent)
                // The title's top depends on the logo reference. If that link is removed, the
                // title and everything chained under it lose their vertical position.
                top.linkTo(logo.bottom, margin = 24.dp)
            },
            textAlign = TextAlign.Center,
            color = grey1200,
            semanticTestTag = "myHome_preClaim_title_text",
        )
        // The subtitle is built with the same helper as the title, but from the model's title
        // fields. Editing a title field in the model therefore changes this smaller text, not the
        // heading.
        RdcBody1AnnotatedText(
            annotatedString = getMyHomeHeaderTextAnnotatedString(
                prefix = data.myHomeTextModel.titlePrefix,
                name = data.myHomeTextModel.titleName,
                superscript = data.myHomeTextModel.titleSuperscript,
                appendedString = data.myHomeTextModel.titleAppend,
                brandingStyle = data.myHomeTextModel.titleBrandingStyle,
                context = LocalContext.current
            ),
            textAlign = TextAlign.Center,
            color = grey900,
            modifier = Modifier.constrainAs(subTitle) {
                centerHorizontallyTo(parent)
                top.linkTo(mainTitle.bottom, margin = 16.dp)
            },
            semanticTestTag = "myHome_preClaim_subtitle_text",
        )

        // The button's label and tap handler come straight from data. With the default data, a tap
        // runs the empty lambda and nothing happens.
        OutlineButton(
            text = data.myHomeTextModel.buttonText,
            semanticTestTag = "myHome_preClaim_cta_button",
            onClick = data.onClick,
            modifier = Modifier
                .height(48.dp)
                .constrainAs(link) {
                    centerHorizontallyTo(parent)
                    // The button sits last in the chain, 32 dp under the subtitle, and keeps a
                    // fixed 48 dp height.
                    top.linkTo(subTitle.bottom, margin = 32.dp)
                },
            backgroundColor = buttonPrimary,
            textColor = white
        )
    }
}
