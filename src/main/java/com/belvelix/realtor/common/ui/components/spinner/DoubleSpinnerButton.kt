/*
 * Lays out two spinners side by side that share one item list, for picking a left and a right
 * value such as a range. Each spinner takes half of the row's width. Each incoming selection is
 * checked against the list before it is shown. A spinner's choice is passed to its own callback
 * only when it is non-null.
 */
package com.belvelix.realtor.common.ui.components.spinner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

@Composable
fun DoubleSpinnerButton(
    modifier: Modifier = Modifier,
    itemList: List<String>,
    leftSpinnerTestTag: String,
    rightSpinnerTestTag: String,
    leftSpinnerNoSelectionString: String,
    rightSpinnerNoSelectionString: String,
    leftSpinnerSelectedOption: String? = null,
    rightSpinnerSelectedOption: String? = null,
    leftSpinnerOnOptionSelected: (String) -> Unit,
    rightSpinnerOnOptionSelected: (String) -> Unit
) {
    // indexOf gives -1 for null or for a value not in itemList, and takeIf turns that into null.
    // For example, with items ["1","2"] and a left selection of "3", the index is null and the
    // left spinner shows its no-selection string.
    val selectedOptionLeftIndex = itemList.indexOf(leftSpinnerSelectedOption).takeIf { it != -1 }
    val selectedOptionRightIndex = itemList.indexOf(rightSpinnerSelectedOption).takeIf { it != -1 }

    // fillMaxWidth, plus weight 1f on both children, splits the width left after the 16dp gap
    // evenly between the two spinners.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The index is mapped back through itemList[index], so only a value present in the list
        // reaches the spinner. A null coming back from the spinner is dropped rather than
        // forwarded.
        SpinnerButton(
            modifier = Modifier.weight(1f),
            testTag = leftSpinnerTestTag,
            noSelectionString = leftSpinnerNoSelectionString,
            items = itemList,
            selectedValue = selectedOptionLeftIndex?.let { index -> itemList[index] },
            onOptionSelected = { it?.let(leftSpinnerOnOptionSelected) }
        )

        SpinnerButton(
            modifier = Modifier.weight(1f),
            testTag = rightSpinnerTestTag,
            noSelectionString = rightSpinnerNoSelectionString,
            items = itemList,
            selectedValue = selectedOptionRightIndex?.let { index -> itemList[index] },
            onOptionSelected = { it?.let(rightSpinnerOnOptionSelected) }
        )
    }
}

/**
 * Preview with an empty list, so both spinners show only their price-range min and max hint
 * strings.
 */
@Preview
@Composable
private fun DoubleSpinnerButtonPreview() {
    DoubleSpinnerButton(
        itemList = listOf(),
        leftSpinnerTestTag = "",
        rightSpinnerTestTag = "",
        leftSpinnerNoSelectionString = stringResource(R.string.price_range_min_hint),
        rightSpinnerNoSelectionString = stringResource(R.string.price_range_max_hint),
        leftSpinnerSelectedOption = null,
        rightSpinnerSelectedOption = null,
        leftSpinnerOnOptionSelected = {},
        rightSpinnerOnOptionSelected = {}
    )
}
