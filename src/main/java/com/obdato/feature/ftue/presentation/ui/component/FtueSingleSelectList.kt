/*
 * Shows a column of tappable option cards where one tap marks a card as the single selected choice
 * and reports its position to the caller. The enum maps the icon name carried by each option to a
 * drawable, and findIconResId looks that name up. The list keeps the selected index in remembered
 * state, starting at -1 so nothing is selected. Each card then derives its border width and colour
 * and its text weight from whether its index equals that state.
 */
package com.obdato.feature.ftue.presentation.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.data.model.FtueSelectionQuestionOption

/**
 * Matching is by the iconName string, not by the constant's name. An option gets an icon only if
 * its iconName equals one of these four strings.
 */
enum class FtueSingleSelectList(val iconName: String, val iconDrawable: Int) {
    BUY_OPTION(
        iconName = "ic_spot_buy",
        iconDrawable = R.drawable.ic_spot_buy
    ),
    RENT_OPTION(
        iconName = "ic_spot_rent",
        iconDrawable = R.drawable.ic_spot_rent
    ),
    SELL_OPTION(
        iconName = "ic_spot_sell",
        iconDrawable = R.drawable.ic_spot_sell
    ),
    BROWSE_OPTION(
        iconName = "ic_spot_browse",
        iconDrawable = R.drawable.ic_spot_browse
    )
}

/**
 * The callback receives the position in options, not the option itself. It fires on every tap,
 * including a repeat tap on the card that is already selected.
 */
@Composable
fun FtueSingleSelectList(
    options: List<FtueSelectionQuestionOption>,
    onOptionSelected: (Int) -> Unit,
) {
    // The value -1 equals no index, so no card starts out selected. The remember call has no key,
    // so the stored index survives recomposition even when a different options list is passed in.
    val selectedIndex = remember { mutableIntStateOf(-1) }

    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        options.forEachIndexed { index, option ->
            CustomRadioButton(
                iconRes = findIconResId(option.iconName),
                isSelected = (index == selectedIndex.intValue),
                option = option,
                onClick = {
                    selectedIndex.intValue = index
                    onOptionSelected(index)
                }
            )
        }
    }
}

@Composable
private fun CustomRadioButton(
    iconRes: Int?,
    isSelected: Boolean,
    option: FtueSelectionQuestionOption,
    onClick: () -> Unit
) {
    val border = getBorder(isSelected)

    // Because clickable comes before border and padding, the whole card, including its 20 dp inner
    // padding, responds to taps. The border is drawn outside that padding.
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .border(border, shape = RoundedCornerShape(16.dp))
            .padding(20.dp)
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = true
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Test tags are built from analyticsKeyName, so a key of buy yields goal_buy_container.
        // The selected semantics property exposes the card's state to accessibility services and
        // tests.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("goal_${option.analyticsKeyName}_container")
                .semantics(mergeDescendants = false) {
                    selected = isSelected
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When no drawable is found, the image is omitted. The 16 dp spacer below is still
                // added, so the text starts 16 dp in either way.
                if (iconRes != null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("goal_${option.analyticsKeyName}_icon")
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                OptionText(
                    selected = isSelected,
                    text = option.text,
                    modifier = Modifier
                        .testTag("goal_${option.analyticsKeyName}_text")
                )
            }
        }
    }
}

@Composable
private fun OptionText(
    modifier: Modifier = Modifier,
    selected: Boolean,
    text: String
) {
    // Selection changes only the font weight; both branches use grey1200.
    if (selected) {
        RdcBody1SemiBoldText(text = text, modifier = modifier, color = grey1200)
    } else {
        RdcBody1Text(text = text, modifier = modifier, color = grey1200)
    }
}

/**
 * A selected card gets a 2 dp grey700 outline, and other cards get 1 dp grey500.
 */
@Composable
private fun getBorder(selected: Boolean): BorderStroke {
    return if (selected) {
        BorderStroke(2.dp, grey700)
    } else {
        BorderStroke(1.dp, grey500)
    }
}

/**
 * Scans the enum entries in declaration order and returns the first match's drawable. For example,
 * "ic_spot_rent" yields R.drawable.ic_spot_rent, and any unlisted name yields null.
 */
private fun findIconResId(iconName: String): Int? {
    return FtueSingleSelectList.entries
        .firstOrNull { it.iconName == iconName }
        ?.iconDrawable
}
