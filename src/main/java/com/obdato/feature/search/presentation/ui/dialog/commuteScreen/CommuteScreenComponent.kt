/*
 * Lays out a vertical commute picker: a title, the list of commute options and a confirm button at
 * the bottom. Choosing an option and pressing the button are reported separately through
 * onCommuteSelected and onButtonClicked, so the caller decides what a selection means and when to
 * apply it.
 */
package com.obdato.feature.search.presentation.ui.dialog.commuteScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.CommuteListComponent
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel
import com.obdato.feature.search.R

/**
 * All three insets are 20dp; topPadding spaces both the title and the list from whatever sits
 * above them.
 */
private val topPadding = 20.dp
private val startPadding = 20.dp
private val allPadding = 20.dp

/**
 * Both callbacks default to no-ops, so the component can be shown with only a list.
 */
@Composable
fun CommuteScreenComponent(
    modifier: Modifier = Modifier,
    commuteOptions: List<CommuteModel> = listOf(),
    onCommuteSelected: (CommuteModel) -> Unit = {_ ->},
    onButtonClicked: () -> Unit = {}
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.commute_options_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding)
                .padding(horizontal = startPadding)
        )
        CommuteListComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding),
            list = commuteOptions,
            onCommuteOptionSelected = { onCommuteSelected(it) }
        )
        // The weighted spacer takes all leftover height and pushes the button to the bottom; this
        // only works when the caller's modifier gives the Column a bounded height, such as
        // fillMaxSize.
        Spacer(modifier = Modifier.weight(1f))

        FilledButton(
            text = stringResource(id = R.string.commute_confirm_button),
            onClick = { onButtonClicked() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = allPadding)
        )
    }
}
