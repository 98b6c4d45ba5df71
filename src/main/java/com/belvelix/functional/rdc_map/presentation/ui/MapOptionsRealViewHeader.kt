/*
 * Draws the map-options header row: a close icon button, a 6dp gap, then the styled name with its
 * superscript, both read from the naming model. Tapping the button only calls onClose, which does
 * nothing by default.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RealViewText
import com.belvelix.realtor.common.ui.components.uimodels.RealNamingTextModel

@Composable
fun MapOptionsRealViewHeader(
    modifier: Modifier = Modifier,
    realNamingUIModel: RealNamingTextModel,
    onClose: () -> Unit = {},
) {
    // Padding comes before fillMaxWidth, so the row fills the width left after the 10dp start and
    // 30dp end insets. The fixed 64dp height and horizontal scroll let a long name scroll sideways
    // instead of wrapping.
    return Row(
        modifier =
            modifier
                .padding(
                    start = 10.dp,
                    top = 8.dp,
                    end = 30.dp,
                )
                .fillMaxWidth()
                .height(64.dp)
                .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The test tag lets UI tests find the close control.
        IconButton(
            onClick = { onClose() },
            modifier =
                Modifier.testTag("search_mapOptionsView_closeButton_button"),
        ) {
            RealViewHeaderIcon()
        }
        Spacer(modifier = Modifier.width(6.dp))
        RealViewText(
            appendedText = realNamingUIModel.name,
            superscript = realNamingUIModel.superScript,
        )
    }
}
