/*
 * Draws a clickable row with an icon and a label chosen by SearchResultsPageViewMode, LIST or MAP,
 * and passes taps to onClick. The row has a minimum size and no press indication. The icon and the
 * text are picked by two separate `when` expressions, so both must cover every mode.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.obdato.feature.search.R
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode

@Composable
fun SearchModeButton(modifier: Modifier = Modifier, searchResultsPageViewMode: SearchResultsPageViewMode, onClick:()->Unit) {

    // With indication set to null, taps show no ripple. sizeIn keeps the tap area at least 64×24
    // dp even when the content is smaller.
    Row(
        modifier = modifier.sizeIn(minWidth = 64.dp, minHeight = 24.dp).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // This `when` has no else branch and returns a value, so it must cover every enum
        // constant; adding a mode makes this and the text selection below fail to compile until
        // they handle it.
        val listResource = when (searchResultsPageViewMode) {
            SearchResultsPageViewMode.LIST -> R.drawable.ic_search_mode_list
            SearchResultsPageViewMode.MAP -> R.drawable.ic_search_mode_map
        }

        // The content description is the same for both modes; only the icon and the label change.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = listResource),
            contentDescription = stringResource(id = R.string.search_mode_button_content_description)
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The label names the mode passed in; for example, MAP shows the search_mode_map string
        // beside the map icon.
        val buttonText = when (searchResultsPageViewMode) {
            SearchResultsPageViewMode.LIST -> stringResource(id = R.string.search_mode_list)
            SearchResultsPageViewMode.MAP -> stringResource(id = R.string.search_mode_map)
        }

        RdcBody1SemiBoldText(
            buttonText,
            modifier = Modifier.wrapContentHeight(align = Alignment.CenterVertically),
            textAlign = TextAlign.Center
        )
    }

}
