/*
 * Draws one sort option row and leaves its selection state to the caller: a click only invokes
 * onClick, and the caller must supply a SortOptionsModel with an updated isSelected for the icon
 * to change. For accessibility, the row carries the option's label as its content description, and
 * the icon carries only the selected flag. The row and the icon each get their own test tag from
 * the model, exposed as resource ids.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.SortOptionsModel

/**
 * Renders a sort option as a clickable row with its label and a radio button icon
 * reflecting whether the option is selected.
 */
@Composable
fun RadioButtonComponent(sortOption: SortOptionsModel, onClick: () -> Unit = {}) {
    // The selection state is shown only by which drawable is picked here. Because the icon's tint
    // is Unspecified, the drawable's own colours are drawn unchanged.
    val resource = if (sortOption.isSelected)
        R.drawable.ic_radio_button_selected
    else
        R.drawable.ic_radio_button_unselected

    // The resolved label is reused as the whole row's content description, so a screen reader
    // announces the option once for the row.
    val optionName = stringResource(id = sortOption.name)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .semantics {
                contentDescription = optionName
                // Exposes the testTag as an Android resource id, so UiAutomator-style tests can
                // find the row by its tag.
                testTagsAsResourceId = true
            }
            .testTag(sortOption.labelTestTag),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the icon, the spacer and the 10dp
        // gaps, which pushes the icon to the end. The padding gives the row its height and a 20dp
        // start inset.
        RdcBody1Text(
            text = stringResource(id = sortOption.name),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 17.dp)
                .padding(start = 20.dp)
        )

        // The content description is null because the row already describes the option. The
        // selected semantics still let tests and assistive tools query the selection state.
        Icon(
            painter = painterResource(id = resource),
            contentDescription = null,
            modifier = Modifier
                .semantics {
                    testTagsAsResourceId = true
                    selected = sortOption.isSelected
                }
                .testTag(sortOption.radioButtonTestTag),
            tint = Color.Unspecified
        )
        // Together with the 10dp spacedBy gap before it, this spacer puts the icon 20dp from the
        // row's end, matching the text's 20dp start inset.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
