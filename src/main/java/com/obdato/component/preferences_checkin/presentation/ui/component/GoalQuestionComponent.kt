/*
 * Renders the goal question step of the preference check-in: a header with a close button, a
 * prompt, a row of goal tiles and a bottom bar. All user input leaves through the single
 * preferenceCheckInViewAction callback as OnCloseClick, OnUserGoalUpdate or OnToNextQuestion, so
 * no selection state is held here. The highlighted tile is whatever the incoming question data
 * marks as selected. Test tags are read from tagIds by fixed keys or by each option's automation
 * id, and an empty tag is used when a key is absent.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.ButtonPrimary
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.obdato.component.preferences_checkin.R
import com.obdato.component.preferences_checkin.presentation.model.PreferenceGoalOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction

@Composable
internal fun GoalQuestionComponent(
    modifier: Modifier = Modifier,
    question: PreferenceQuestion.GoalSection,
    preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit,
    tagIds: Map<String, String> = emptyMap()
) {
    val options: List<PreferenceGoalOptionUiModel> = question.data.options
    // The tiles are compared against this single value, so only the first option flagged
    // isSelected is drawn as the choice. If none is flagged, this is null and every tile is drawn
    // unselected.
    val selectedOption = options.firstOrNull { it.isSelected }

    // The bottom bar is a second child of this fixed 258dp Box, aligned to its bottom edge, rather
    // than part of the column. It therefore sits at the bottom whatever height the column content
    // takes.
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

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // weight(1f) lets the title take the width left after the close button, which
                // keeps the button at the right end of the row.
                RdcHeading3Text(
                    text = stringResource(R.string.pc_goal_title),
                    modifier = Modifier
                        .weight(1f)
                        .testTag(tagIds["PREFERENCE_CHECKIN_GOAL_TITLE_ID"] ?: ""),
                    color = Grey1200
                )
                // The icon is drawn at 16dp inside a button sized from a dimension resource. A tap
                // only reports OnCloseClick and leaves closing to the caller.
                IconButton(
                    onClick = { preferenceCheckInViewAction(PreferenceCheckInViewAction.OnCloseClick) },
                    modifier = Modifier.size(dimensionResource(R.dimen.pc_close_icon_size)),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            RdcBody2Text(
                text = stringResource(R.string.pc_goal_question),
                modifier = Modifier.testTag(tagIds["PREFERENCE_CHECKIN_GOAL_DESCRIPTION_ID"] ?: ""),
                color = ButtonPrimary
            )

            Spacer(
                Modifier
                    .height(10.dp)
            )

            // A tapped tile reports OnUserGoalUpdate with its option and changes nothing locally.
            // The highlight moves only when the caller supplies new question data with the flags
            // updated.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each tile takes weight 1f, so all options share the row width equally. Each
                // tile's test tag is looked up by the option's automation id.
                options.forEach { option ->
                    GoadRadioButtonComponent(
                        modifier = Modifier
                            .weight(1f)
                            .testTag(tagIds[option.option.automationId] ?: ""),
                        iconRes = option.option.iconResId,
                        selectedIconRes = option.option.iconSelectedResId,
                        title = option.option.buttonTextResId,
                        isSelected = option == selectedOption,
                        onClick = {
                            preferenceCheckInViewAction(PreferenceCheckInViewAction.OnUserGoalUpdate(option))
                        }
                    )
                }
            }
        }

        // OnToNextQuestion is sent without checking here whether a goal was chosen. The whole
        // question object is handed to the bar.
        PreferenceCheckInBottomBarComponent(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            question = question,
            onClick = {
                preferenceCheckInViewAction(PreferenceCheckInViewAction.OnToNextQuestion())
            },
            testTag = tagIds["PREFERENCE_CHECKIN_GOAL_NEXT_BUTTON_ID"] ?: ""
        )
    }
}
