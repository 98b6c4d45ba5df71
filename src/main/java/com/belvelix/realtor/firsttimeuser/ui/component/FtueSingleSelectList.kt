/*
 * Renders a vertical list of single-choice options, each drawn as a bordered, clickable row with
 * an icon looked up by name and a text label. FtueSingleSelectList holds the selected index in
 * remembered state, seeded from the first option flagged isSelected. CustomRadioButton draws each
 * row and picks its border through getBorder and its text weight through OptionText, based on
 * whether that row's index matches the state. A tap stores the row's index and then reports it
 * through onOptionSelected.
 */
package com.belvelix.realtor.firsttimeuser.ui.component

import android.R
import android.content.Context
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.legacyExperimentation.data.models.FtueSelectionQuestionOption

/**
 * Sentinel meaning no row is chosen; it matches no list index, so every row draws unselected.
 */
private const val NO_SELECTED_INDEX = -1

/**
 * Draws one option as a row whose whole area is clickable and whose outline reflects the selected
 * flag; the icon has no content description, so only the text labels the row for accessibility.
 */
@Composable
private fun CustomRadioButton(
    icon: Int,
    selected: Boolean,
    text: String,
    onClick: () -> Unit
) {
    // Clickable comes before border and padding, so the tap area covers the full rounded box,
    // padding included.
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .border(getBorder(selected), RoundedCornerShape(20.dp))
            .padding(20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(16.dp))
                OptionText(selected, text)
            }
        }
    }
}

// This shows only in the Android Studio preview window
@Suppress("MagicNumber")
@Preview(showBackground = true, name = "Custom Radio Button")
@Composable
fun CustomRadioButtonPreview() {
    CustomRadioButton(
        icon = R.drawable.ic_lock_power_off,
        selected = false,
        text = "This is a Test",
        onClick = {}
    )
}

/**
 * Selection is tracked by position in options, not by option id, so reordering the list changes
 * which option an index refers to.
 */
@Suppress("MagicNumber")
@Composable
fun FtueSingleSelectList(
    options: List<FtueSelectionQuestionOption>,
    onOptionSelected: (Int) -> Unit
) {
    val context = LocalContext.current
    // The initial index is the first option with isSelected set, so if the second and third are
    // both flagged, the list starts at 1; with none flagged it starts at -1. Because remember has
    // no keys, this value is computed once and is not recomputed when a new options list arrives.
    val selectedOption = remember { mutableIntStateOf(options.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: NO_SELECTED_INDEX) }
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every option is rendered in list order; no option is filtered out here.
        options.forEachIndexed { index, option ->
            val icon = getIcon(context, option.iconName)
            val selected = (index == selectedOption.intValue)
            // The click writes the local state before calling back, so the highlight moves on the
            // next recomposition even if the caller ignores the index.
            CustomRadioButton(
                icon = icon,
                selected = selected,
                text = option.text,
                onClick = {
                    selectedOption.intValue = index
                    onOptionSelected(index)
                }
            )
        }
    }
}

// This shows only in the Android Studio preview window
@Suppress("MagicNumber")
@Preview(showBackground = true, name = "Temperature Select List")
@Composable
fun FtueSingleSelectListPreview() {
    // The sample includes options with display set to false, and they still appear because the
    // list does not read that field.
    FtueSingleSelectList(
        options = listOf(
            FtueSelectionQuestionOption(
                id = "buy",
                text = "Homes for sale",
                order = 1,
                display = true,
                iconName = "ic_icon_buy_v2",
                analyticsTag = "buy_a_home",
                selectedMode = ""
            ),
            FtueSelectionQuestionOption(
                id = "rent",
                text = "Homes for rent",
                order = 2,
                display = true,
                iconName = "ic_icon_rent_v2",
                analyticsTag = "rent_a_home",
                selectedMode = ""
            ),
            FtueSelectionQuestionOption(
                id = "sell",
                text = "Sell my home",
                order = 3,
                display = false,
                iconName = "ic_icon_sell_v2",
                analyticsTag = "sell_my_home",
                selectedMode = ""
            ),
            FtueSelectionQuestionOption(
                id = "browse",
                text = "Just looking",
                order = 4,
                display = false,
                iconName = "ic_icon_browse_v2",
                analyticsTag = "just_looking",
                selectedMode = ""
            )
        ),
        onOptionSelected = {}
    )
}

/**
 * Selected rows use the semibold text style and others the regular style; both use the same color,
 * so weight alone marks the choice.
 */
@Composable
private fun OptionText(
    selected: Boolean,
    text: String,
) {
    when {
        selected ->
            RdcBody1SemiBoldText(
                text = text,
                color = grey1200
            )

        else ->
            RdcBody1Text(
                text = text,
                color = grey1200
            )
    }
}

/**
 * Selected rows get a 2 dp grey1200 outline and others a 1 dp grey500 outline.
 */
@Composable
private fun getBorder(selected: Boolean) =
    when {
        selected -> BorderStroke(
            width = 2.dp,
            color = grey1200
        )

        else ->
            BorderStroke(
                width = 1.dp,
                color = grey500
            )
    }

/**
 * Resolves a drawable by its resource name within the app's own package at each composition;
 * Resources.getIdentifier returns 0 when no drawable has that name.
 */
private fun getIcon(
    context: Context,
    iconName: String
) = context.resources.getIdentifier(iconName, "drawable", context.packageName)
