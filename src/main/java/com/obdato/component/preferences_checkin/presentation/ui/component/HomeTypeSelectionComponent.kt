/*
 * Draws the home-type question of a preference check-in as a titled set of selectable chips, with
 * a bottom bar pinned underneath. It keeps no state of its own. Each chip's look comes from the
 * isSelected flag on the options carried by the question, and every tap is only forwarded to the
 * caller as a PreferenceCheckInViewAction. A chip therefore changes appearance only after the
 * caller handles OnHomeTypeUpdate and recomposes this component with an updated question.
 */
package com.obdato.component.preferences_checkin.presentation.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FlowRowComponent
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Grey500
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.component.preferences_checkin.R
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction

/**
 * Both the option taps and the continue tap go out through preferenceCheckInViewAction, so what
 * either one does is decided entirely by the caller.
 */
@Composable
fun HomeTypeSelectionComponent(
    modifier: Modifier = Modifier,
    question: PreferenceQuestion.HomeTypeSection,
    preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit
) {
    // The Box has a fixed 258dp height, so the bottom bar, aligned to its bottom-start corner,
    // sits at a set place. The bar is drawn after the Column, so it lies on top of any chip rows
    // that reach that far down instead of pushing them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(258.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            RdcHeading3Text(
                text = stringResource(R.string.home_type_question_title),
                color = Grey1200,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Each option gets one FilterChip, spaced 8dp in both directions and wrapped onto
            // further rows. On click, the option item is sent as it was received, including its
            // current isSelected value.
            FlowRowComponent(
                modifier = Modifier.fillMaxWidth(),
                list = question.data.options,
                horizontal = Arrangement.spacedBy(8.dp),
                vertical = Arrangement.spacedBy(8.dp),
                content = { homeType ->
                    FilterChip(
                        modifier = Modifier.height(32.dp),
                        label = {
                            RdcBody2SemiBoldText(
                                text = stringResource(homeType.option.labelResId)
                            )
                        },
                        selected = homeType.isSelected,
                        shape = CircleShape,
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = White,
                            labelColor = Grey1200,
                            selectedContainerColor = Grey1200,
                            selectedLabelColor = White,
                        ),
                        border = BorderStroke(
                            width = 1.dp,
                            color = if (homeType.isSelected) Grey1200 else Grey500
                        ),
                        onClick = {
                            preferenceCheckInViewAction(
                                PreferenceCheckInViewAction.OnHomeTypeUpdate(
                                    homeType
                                )
                            )
                        }
                    )
                }
            )
        }
        // The bar gets the question, and each click emits a new OnToNextQuestion instance. The
        // onClick here does not check which chips are selected.
        PreferenceCheckInBottomBarComponent(
            Modifier.align(Alignment.BottomStart),
            question,
            onClick = {
                preferenceCheckInViewAction(PreferenceCheckInViewAction.OnToNextQuestion())
            }
        )
    }
}
