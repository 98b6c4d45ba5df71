/*
 * Draws the 72dp-tall top bar of the Real Answers sheet, holding a small grey handle centred at
 * the top, a close button at the top-left that calls onClose, and a close drawable centred in the
 * bar. Each child sets its own position with align inside one Box, so the children overlap instead
 * of stacking.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.cobuyerGrey
import com.obdato.component.realanswers.R

@Composable
internal fun RealAnswersHeader(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {}
) {
    // The fixed 72dp height sets the bar's size, and each child's align overrides the TopStart
    // default.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before width and height, so a 6dp gap sits above the 56x4dp handle. Clip
        // comes before background, so the grey fill takes the 2dp rounded corners.
        Spacer(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 6.dp)
                .width(56.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(cobuyerGrey)
        )

        // Taps here go to onClose, which does nothing by default. Padding comes before size, so
        // the 40dp touch target starts 8dp in from the left and 16dp down.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 8.dp, top = 16.dp)
                .size(40.dp)
        ) {
            // Uses the Material Close vector rather than the drawable resource used below.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }

        // Sits in the centre with a localized description and has no click handler of its own.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.close_description),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
