/*
 * Shows a full-width error state: an illustration, a title, a centered body message and a retry
 * button, stacked from the top in one column with fixed gaps between them. The caller supplies
 * both texts and the retry callback. The button label comes from a string resource, so the
 * callback is the only way the screen reports back to the caller.
 */
package com.belvelix.discover.presentation.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.discover.R
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text

@Composable
 fun DiscoverErrorFullScreen(
    titleText: String,
    bodyText: String,
    onClickRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then the 16dp padding, so fillMaxWidth fills the
    // width left inside that padding.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it and the title and body carry the message.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_discover_error),
            contentDescription = null
        )

        Spacer(modifier = Modifier.size(16.dp))

        RdcHeading2Text(text = titleText)

        Spacer(modifier = Modifier.size(8.dp))

        RdcBody1Text(
            text = bodyText,
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(20.dp))

        // The button has a fixed width of 220dp whatever the label length, and each click calls
        // onClickRetry.
        FilledButton(
            text = stringResource(R.string.discover_retry),
            onClick = { onClickRetry() },
            modifier = Modifier.width(220.dp)
        )
    }
}
