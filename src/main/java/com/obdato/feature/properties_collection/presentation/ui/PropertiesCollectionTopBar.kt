/*
 * Draws an elevated top app bar with a back button, a centred title and an optional subtitle. The
 * title shows a count-based plural string when the count is positive and a fixed string otherwise.
 */
package com.obdato.feature.properties_collection.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.obdato.feature.properties_collection.R

/**
 * With the defaults, count 0 shows the fixed title and a null text hides the subtitle. The caller
 * handles navigation through onBackButtonClicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PropertiesCollectionTopBar(
    count: Int = 0,
    text: UiText? = null,
    onBackButtonClicked: () -> Unit

) {
    // The Surface wraps the bar so it casts a 5dp shadow over the content below.
    Surface(
        shadowElevation = 5.dp
    ) {
        // The opt-in above is needed because this TopAppBar is experimental Material 3 API. The
        // empty 48dp Spacer in actions roughly matches the back button's width, so the full-width
        // title column stays centred in the bar.
        TopAppBar(
            title = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Negative counts also take the fixed-title branch.
                    if (count > 0) {
                        // count is passed twice: first to pick the plural form, then as the format
                        // argument. For example, count 3 picks the form for 3 and inserts 3 into
                        // it.
                        RdcBody2SemiBoldText(
                            text = pluralStringResource(R.plurals.pluralResId, count, count),
                            textAlign = TextAlign.Center,
                            color = text_primary
                        )
                    } else {
                        RdcBody2SemiBoldText(
                            text = stringResource(R.string.firstStringResId),
                            textAlign = TextAlign.Center,
                            color = text_primary
                        )
                    }

                    // The subtitle is limited to two lines so a long text cannot grow the bar.
                    if (text != null ) {
                        RdcBody2Text(
                            text = text.asString(),
                            textAlign = TextAlign.Center,
                            maxLines = 2
                        )
                    }
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackButtonClicked,
                ) {
                    // The content description comes from a string resource so screen readers can
                    // announce the back action.
                    Icon(
                        Icons.Filled.ArrowBack,
                        contentDescription = stringResource(id = R.string.back_arrow_topbar),
                    )
                }
            },
            actions = { Spacer(modifier = Modifier.size(48.dp)) }
        )
    }
}
