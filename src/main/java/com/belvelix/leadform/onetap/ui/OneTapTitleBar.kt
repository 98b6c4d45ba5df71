/*
 * Draws the screen header as a Box that layers a back-arrow button over a centered title. The
 * title comes from the Success model, or a default string when there is none.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.realtor.common.ui.components.BackArrowButton
import com.belvelix.realtor.common.ui.components.RdcHeading3Text

/**
 * The back button carries this test tag so UI automation can find it.
 */
private const val AUTOMATION_BACK_BUTTON_ID = "one_tap_lead_form_back_button"

@Composable
fun OneTapTitleBar(state: OneTapViewState, oneTapActions: OneTapActions) {
    // This is null for any non-Success state or a missing title, which selects the default string
    // below.
    val title = (state as? OneTapViewState.Success)?.model?.title

    Box(modifier = screenPadding().fillMaxWidth().padding(top = 18.dp, bottom = 30.dp)) {
        BackArrowButton(
            onClick = oneTapActions.onCloseClick,
            modifier = Modifier.testTag(AUTOMATION_BACK_BUTTON_ID)
        )

        // The 40 dp start padding keeps the title text clear of the overlaid back button. The text
        // is then centered in the remaining width.
        RdcHeading3Text(
            text = title ?: stringResource(R.string.moving_quote_requested),
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 40.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}
