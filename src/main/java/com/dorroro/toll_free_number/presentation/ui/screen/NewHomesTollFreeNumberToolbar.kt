/*
 * Renders the toll-free number screen's title bar as a full-width white TitleBar with fixed
 * padding, forwarding its click to onBackClick, which does nothing by default.
 */
package com.dorroro.toll_free_number.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorroro.new_homes.R
import com.belvelix.realtor.common.ui.components.TitleBar
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
internal fun NewHomesTollFreeNumberToolbar(
    onBackClick: () -> Unit = { },
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so background, width and padding are added after anything
    // it already sets, and the test tag is fixed.
    TitleBar(
        modifier = modifier
            .background(white)
            .fillMaxWidth()
            .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 16.dp),
        title = stringResource(R.string.toll_free_number_toolbar_title),
        onClick = onBackClick,
        testTag = "lead_form_title",
    )
}
