/*
 * Draws the push-notification permission primer as a bottom-sheet body: a white, centred column
 * holding a drag handle, a heading, a description, an illustration and two buttons. It keeps no
 * state of its own. A tap on the filled button calls onAllow, and a tap on the text link calls
 * onDismiss, so the caller decides what each choice does.
 */
package com.obdato.component.push_primer.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.TextLinkButton
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.component.push_primer.R

/**
 * The caller's modifier is applied first, and the full-width, background and padding modifiers are
 * chained after it, so the caller cannot take these away.
 */
@Composable
fun PostLoginPushPrimerBottomSheet(
    onAllow: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background comes before the padding, so the white fill covers the padded area too; the
    // two padding calls add up to 20dp on the sides, 8dp on top and 20dp at the bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = white)
            .padding(horizontal = 20.dp)
            .padding(
                top = 8.dp,
                bottom = 20.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(4.dp)
                .background(
                    color = grey500,
                    shape = RoundedCornerShape(2.dp)
                )
        )

        // The fixed spacers set the vertical rhythm, so changing one shifts everything below it.
        Spacer(modifier = Modifier.height(24.dp))

        // Heading
        RdcHeading2Text(
            text = stringResource(R.string.push_primer_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // A small gap keeps the heading and the body text together as one block.
        Spacer(modifier = Modifier.height(8.dp))

        // Body text
        RdcBody1Text(
            text = stringResource(R.string.push_primer_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // The larger gaps around the illustration set it apart from the text above and the buttons
        // below.
        Spacer(modifier = Modifier.height(32.dp))

        // Illustration
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_realtor_push_primer_mockup),
            contentDescription = null
        )

        // This is the widest gap in the sheet, and it separates the content from the actions.
        Spacer(modifier = Modifier.height(48.dp))

        // Primary button
        FilledButton(
            text = stringResource(R.string.push_primer_allow),
            onClick = onAllow,
            modifier = Modifier.fillMaxWidth()
        )

        // The text link is not given fillMaxWidth, so it takes its own width and the column
        // centres it.
        Spacer(modifier = Modifier.height(20.dp))

        // Secondary button
        TextLinkButton(
            text = stringResource(R.string.push_primer_maybe_later),
            onClick = onDismiss
        )
    }
}
