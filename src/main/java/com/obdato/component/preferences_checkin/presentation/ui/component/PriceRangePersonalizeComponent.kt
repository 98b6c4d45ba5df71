/*
 * Shows the price-range question of the preferences check-in as a title, two side-by-side text
 * fields for minimum and maximum, and a caption that is either a hint or an error message. The
 * typed values and the error flag live in local Compose state seeded from the question's data.
 * Validation runs only when the bottom bar button is clicked. If it passes, the raw texts are sent
 * upward as a price-range update, followed by a request to move to the next question.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.PriceRangeTextComponent
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.Black_secondary
import com.belvelix.realtor.common.ui.components.theme.Border_primary
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Grey700
import com.belvelix.realtor.common.ui.components.theme.Red700
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.component.preferences_checkin.R
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction

@Composable
fun PriceRangePersonalizeComponent(
    modifier: Modifier = Modifier,
    question: PreferenceQuestion.PriceRangeSection,
    preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit,
) {
    // UI state
    var isError by remember { mutableStateOf(question.data.isError) }
    // Plain remember with no keys reads question.data only on first composition, so a later
    // question object with different prices will not reset these fields while this composable
    // stays in the tree.
    var minPrice by remember { mutableStateOf(question.data.minPrice) }
    var maxPrice by remember { mutableStateOf(question.data.maxPrice) }

    // Rebuilt on every recomposition, so flipping isError switches both borders to Red700 at once.
    // In the error state the text and placeholder colours are Color.Unspecified, leaving those to
    // the field defaults.
    val customColors =
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = if (isError) Color.Unspecified else Black_secondary,
            unfocusedTextColor = if (isError) Color.Unspecified else Grey1200,
            focusedContainerColor = White,
            unfocusedContainerColor = White,
            focusedBorderColor = if (isError) Red700 else Border_primary,
            unfocusedBorderColor = if (isError) Red700 else Border_primary,
            focusedPlaceholderColor = if (isError) Color.Unspecified else Grey1200,
            unfocusedPlaceholderColor = if (isError) Color.Unspecified else Grey1200,
        )
    // Layout
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(258.dp),
        contentAlignment = Alignment.Center
    ) {
        // The column is laid out from the top of the 258.dp box, and the bottom bar is aligned to
        // the bottom of the same box, so both share that fixed height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RdcHeading3Text(
                text = stringResource(R.string.price_range_title),
                modifier = Modifier
                    .width(310.dp)
                    .height(28.dp),
                color = Grey1200
            )
            // Input fields row
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field stores exactly what the user types, with no parsing or filtering.
                // Editing does not clear isError, so an error caption stays until the next button
                // click.
                PriceRangeTextComponent(
                    modifier = Modifier.weight(1f),
                    titleText = stringResource(R.string.price_range_min_label),
                    value = minPrice,
                    colors = customColors,
                    onValueChanged = {
                        minPrice = it
                    }
                )

                Spacer(modifier = Modifier.width(12.dp))

                PriceRangeTextComponent(
                    modifier = Modifier.weight(1f),
                    titleText = stringResource(R.string.price_range_max_label),
                    value = maxPrice,
                    colors = customColors,
                    onValueChanged = {
                        maxPrice = it
                    }
                )
            }

            // The caption slot always shows exactly one of two texts: the error message when the
            // last click failed validation, otherwise the hint.
            Spacer(modifier = Modifier.height(8.dp))

            if (isError) {
                RdcCaption1SemiBoldText(
                    text = stringResource(R.string.price_range_error),
                    color = Red700,
                    modifier = Modifier
                        .width(330.dp)
                        .height(16.dp)
                )
            } else {
                RdcCaption1Text(
                    text = stringResource(R.string.price_range_hint),
                    modifier = Modifier.fillMaxWidth(),
                    color = Grey700
                )
            }


        }

        // Both texts are parsed as Int, and the error is raised only when both parse and min is
        // greater than max. For example "500" and "300" is an error, while "abc" and "300", or a
        // blank field, passes because a null side skips the comparison.
        PreferenceCheckInBottomBarComponent(
            modifier = Modifier.align(Alignment.BottomCenter),
            question = question,
            onClick = {
                val min = minPrice.toIntOrNull()
                val max = maxPrice.toIntOrNull()

                isError = min != null && max != null && min > max

                if (!isError) {
                    // The update carries the original strings, not the parsed numbers, so the
                    // receiver gets input that may be blank or non-numeric.
                    preferenceCheckInViewAction(
                        PreferenceCheckInViewAction.OnPriceRangeUpdate(
                            minPrice,
                            maxPrice
                        )
                    )
                    // The navigation action is sent in the same click, immediately after the
                    // price-range update and only when validation passed.
                    preferenceCheckInViewAction(
                        PreferenceCheckInViewAction.OnToNextQuestion()
                    )
                }
            }
        )

    }
}
