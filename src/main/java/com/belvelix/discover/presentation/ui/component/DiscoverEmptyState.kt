/*
 * Renders a full-width, centred screen for when there is no data: an icon, a title, a centred
 * subtitle and a fixed-width button. Pressing the button sends
 * DiscoverViewAction.DefaultSearchClick to the caller's viewAction, the same action as the link in
 * the empty recent-search block. Each element carries a test tag so UI tests can find it by that
 * tag.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.discover.R
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text

@Composable
fun DiscoverEmptyState(
    modifier: Modifier = Modifier,
    viewAction: (DiscoverViewAction) -> Unit
) {
    // The 50dp top padding plus the 16dp Spacer that follows places the icon 66dp below the
    // column's top edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 50.dp, end = 20.dp, bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        // The test tag gives UI tests a handle on the icon, which has no contentDescription to
        // match on.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_discover_no_data),
            contentDescription = null,
            modifier = Modifier.testTag("discover_no_data_icon")
        )
        Spacer(Modifier.height(16.dp))
        RdcHeading2Text(
            stringResource(R.string.discover_no_data_title),
            testTag = "discover_no_data_title"
        )
        Spacer(Modifier.height(8.dp))
        // CenterHorizontally only centres the text's box in the column, so TextAlign.Center is
        // what keeps wrapped subtitle lines centred.
        RdcBody1Text(
            stringResource(R.string.discover_no_data_subtitle),
            textAlign = TextAlign.Center,
            testTag = "discover_no_data_subtitle"
        )
        Spacer(Modifier.height(20.dp))
        val buttonText = stringResource(R.string.discover_no_data_search_homes)
        // The button stays 250dp wide whatever the length of the localised label.
        FilledButton(
            text = buttonText,
            onClick = { viewAction(DiscoverViewAction.DefaultSearchClick) },
            modifier = Modifier.width(250.dp),
            testTag = "discover_no_data_search_homes"
        )
    }
}
