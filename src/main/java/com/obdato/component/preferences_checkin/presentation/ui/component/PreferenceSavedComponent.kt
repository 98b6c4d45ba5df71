/*
 * Shows the confirmation card after preferences are saved: an illustration with a close button, a
 * centred heading, a message, and an optional save-search button, separated by 8 dp spacers. The
 * card only reports taps through the preferenceCheckInViewAction callback, sending OnCloseClick
 * from the close button and OnPreferenceSavedSearch from the save-search button. Both the message
 * text and whether the save-search button appears depend on question.data.isActiveUser. No state
 * is held here, so the card redraws entirely from the question passed in.
 */
package com.obdato.component.preferences_checkin.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.obdato.component.preferences_checkin.R
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction

@Composable
fun PreferenceSavedComponent(
    modifier: Modifier = Modifier,
    question: PreferenceQuestion.SaveSearchSection,
    preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top

    ) {
        // Because the Box fills the width, Center alignment centres the 129 dp illustration across
        // the whole card. The close button sits at TopEnd in the same Box and overlays that
        // corner, and the Box is as tall as its taller child.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Color.Unspecified leaves the drawable's own colours as they are instead of tinting
            // it with the default content colour.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.preference_saved_illustration),
                contentDescription = null,
                tint = Color.Unspecified,

                modifier = Modifier
                    .width(129.dp)
                    .height(85.dp)
                    .align(Alignment.Center)

            )
            // Tapping close only sends OnCloseClick; hiding the card is left to whatever handles
            // the action.
            IconButton(
                onClick = {
                    preferenceCheckInViewAction(
                        PreferenceCheckInViewAction.OnCloseClick

                    )
                }, modifier = Modifier
                    .size(dimensionResource(id = R.dimen.preference_saved_close_button_size))
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = grey1200
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The heading and the message each centre themselves with CenterHorizontally inside the
        // Column. The message asks for 332 dp, but a plain width modifier is limited by the
        // incoming constraints, so on a narrow screen it shrinks to the width left after the 16 dp
        // padding.
        RdcHeading3Text(
            text = stringResource(id = R.string.preference_saved_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textColor = grey1200,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The message and the button below both depend on isActiveUser, so the text offers saving
        // a search only when the button is present.
        RdcBody2Text(
            text = stringResource(
                id = if (question.data.isActiveUser)
                    R.string.preference_saved_save_search_message
                else
                    R.string.preference_saved_message
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .width(332.dp)
                .align(Alignment.CenterHorizontally),
            textColor = black_secondary
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // When isActiveUser is false the Row stays empty but is still laid out, so the 8 dp
            // spacer above remains as trailing space.
            if (question.data.isActiveUser) {


                // Because the Row is arranged at Start, the button's 20 dp horizontal padding adds
                // to the Column's 16 dp. This places the button 36 dp from the card's left edge,
                // and tapping it sends OnPreferenceSavedSearch.
                FilledButton(
                    text = stringResource(R.string.preference_saved_save_search_button),
                    onClick = { preferenceCheckInViewAction(PreferenceCheckInViewAction.OnPreferenceSavedSearch) },
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                )
            }
        }

    }

}
