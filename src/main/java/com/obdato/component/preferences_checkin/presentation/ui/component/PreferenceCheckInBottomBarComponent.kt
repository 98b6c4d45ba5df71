/*
 * Draws a full-width bar for a preference check-in question, with an optional label from the
 * question's bottomLabel on the left and one fixed-size action button on the right, both centred
 * vertically. The isSaveButton flag picks between a filled save button with white text and an
 * outlined button showing a centre icon. Either button invokes the same onClick lambda, so the
 * caller decides what the tap means. Only the outlined variant receives the testTag.
 */
package com.obdato.component.preferences_checkin.presentation.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.obdato.component.preferences_checkin.R
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion

@Composable
fun PreferenceCheckInBottomBarComponent(
    modifier: Modifier = Modifier,
    question: PreferenceQuestion,
    onClick: () -> Unit = {},
    isSaveButton: Boolean = false,
    testTag: String = ""
) {

    // SpaceBetween puts the label at the start and the button at the end. When bottomLabel is
    // null, the button is the only child, and SpaceBetween places a single child at the start, so
    // the button moves to the left edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        question.bottomLabel?.let {
            RdcBody1Text(
                text = it,
                textColor = text_secondary
            )
        }
        // Both branches use the same 110 dp by 36 dp size, so switching isSaveButton leaves the
        // label's share of the row unchanged.
        if (isSaveButton) {
            GenericButton(
                text = stringResource(R.string.preference_check_in_save_button),
                modifier = Modifier
                    .height(36.dp)
                    .width(110.dp),
                onClick = onClick,
                textColor = Color.White
            )
        } else {
            OutlineButton(
                text = stringResource(R.string.preference_check_in_outline_button),
                modifier = Modifier.height(36.dp).width(110.dp).testTag(testTag),
                border = BorderStroke(1.dp, grey1200),
                onClick = onClick,
                centerIcon = painterResource(id = R.drawable.preference_check_in_outline_button_icon)

            )
        }
    }
}
