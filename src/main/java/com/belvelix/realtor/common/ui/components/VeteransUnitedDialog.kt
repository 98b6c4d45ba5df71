/*
 * Builds a panel confirming a received request, with a header title and close button, a logo, a
 * heading, two numbered steps and a full-width continue button stacked in one column. The panel
 * holds no state. Closing and continuing are only passed out through the two callbacks, so the
 * caller decides what each one does. Every visible string is resolved from resources through the
 * current Context when the panel composes.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.grey300
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

/**
 * Both callbacks default to empty lambdas, so the panel can be composed with no arguments, as the
 * preview below does.
 */
@Composable
fun VeteransUnitedDialog(
    onContinue: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    val context = LocalContext.current
    // The background shape rounds only the top two corners by 24dp and leaves the bottom corners
    // square.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    white,
                    RoundedCornerShape(24.dp, 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row's fixed 64dp height minus 20dp top and 16dp bottom padding leaves 28dp for the
        // title and close button.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            RdcHeading3Text(text = context.getString(R.string.your_request_was_received))
            // The weighted spacer takes up all leftover width, which pushes the close button to
            // the end edge whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            CloseButton(onClick = onClose)
        }
        Image(
            painter = painterResource(id = R.drawable.vur_logo),
            contentDescription = context.getString(R.string.united_veterans_logo),
            modifier =
                Modifier.padding(start = 20.dp, top = 20.dp, bottom = 12.dp),
        )
        RdcHeading2Text(
            text = context.getString(R.string.the_fun_part),
            modifier =
                Modifier.padding(start = 20.dp, bottom = 24.dp),
        )
        // Gaps stack here: the heading above ends with 24dp bottom padding, this column adds 24dp
        // top padding and its first child adds another 24dp, so 72dp separates the two headings.
        Column(
            modifier =
                Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
        ) {
            // The 16dp bottom padding plus the column's 16dp spacedBy gap puts 32dp between this
            // heading and the first step.
            RdcHeading4Text(
                text = context.getString(R.string.whats_next),
                modifier =
                    Modifier
                        .padding(top = 24.dp, bottom = 16.dp),
            )
            Row {
                // A 16dp corner radius on a 28dp square exceeds half the side, and Compose scales
                // such corners down, so the badge is fully round; the 10dp start and 8dp end
                // padding leave 10dp of width for the digit.
                RdcBody1Text(
                    text = "1",
                    modifier =
                        Modifier
                            .width(28.dp)
                            .height(28.dp)
                            .background(grey300, RoundedCornerShape(16.dp))
                            .padding(start = 10.dp, top = 3.dp, end = 8.dp),
                )
                // No separator is appended between the bold name and the following resource
                // string, so any space there must come from that resource's text.
                val annotatedString =
                    buildAnnotatedString {
                        append("A ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(context.getString(R.string.veterans_united_realty))
                        }
                        append(context.getString(R.string.agent_will_contact_you_shortly))
                    }
                // The width is a fixed 314dp rather than a weight, so with the 28dp badge the row
                // needs 342dp, whatever the screen width.
                RdcBody1AnnotatedText(
                    text = annotatedString,
                    modifier =
                        Modifier
                            .width(314.dp)
                            .height(48.dp)
                            .padding(start = 8.dp),
                )
            }
            // This row's 12dp top padding adds to the column's 16dp spacing, giving 28dp between
            // the two steps.
            Row(
                modifier =
                    Modifier
                        .padding(top = 12.dp, bottom = 24.dp),
            ) {
                RdcBody1Text(
                    text = "2",
                    modifier =
                        Modifier
                            .width(28.dp)
                            .height(28.dp)
                            .background(grey300, RoundedCornerShape(16.dp))
                            .padding(start = 10.dp, top = 3.dp, end = 8.dp),
                )
                RdcBody1Text(
                    text = context.getString(R.string.answer_a_few_questions),
                    modifier =
                        Modifier
                            .width(314.dp)
                            .height(48.dp)
                            .padding(start = 8.dp),
                )
            }
        }
        // The button's 24dp top padding follows the second row's 24dp bottom padding, leaving 48dp
        // above the button.
        FilledButton(
            text = context.getString(R.string.continue_text),
            onClick = onContinue,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp),
        )
    }
}

/**
 * Composes the panel with its default no-op callbacks, so tapping close or continue does nothing
 * here.
 */
@Composable
fun VeteransUnitedDialogPreview() {
    VeteransUnitedDialog()
}
