/*
 * Draws one round, tappable option chip for a bed/bath filter list. The caller owns selection: it
 * passes `selected` and gets clicks back through `onClick` with the section name and index. The
 * chip holds no state, so its look changes only when the caller recomposes it with a new
 * `selected` value. Selected chips get a dark fill with semibold white text; unselected ones get a
 * white fill, a grey border and regular dark text.
 */
package com.belvelix.realtor.common.ui.components.bedbath_filter_list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Grey600
import com.belvelix.realtor.common.ui.components.theme.White
import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionName

/**
 * `index` is handed back unchanged on click and is never checked against a list, so its meaning is
 * up to the caller.
 */
@Composable
fun ListItemCardCircle(
    modifier: Modifier,
    index: Int,
    item: BedBathQuestionOptionUiModel,
    sectionName: SectionName,
    onClick: (SectionName, Int) -> Unit,
    selected: Boolean
) {
    // Padding comes before clickable, background and border, so the 56dp box leaves 48dp for the
    // drawn chip and its tap area. A 24dp corner radius is half of 48dp, which makes the shape a
    // full circle.
    Box(
        modifier = modifier
            .width(56.dp)
            .height(56.dp)
            .padding(4.dp)
            .clickable { onClick(sectionName, index) }
            .background(color = if (selected) Grey1200 else White, shape = RoundedCornerShape(24.dp))
            .border(BorderStroke(1.dp, if (selected) Grey1200 else Grey600), RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.Center
    )
    {
        // The two branches change font weight as well as color, so the text contrasts with the
        // fill chosen above.
        if (selected) {
            RdcBody2SemiBoldText(
                modifier = Modifier.padding(8.dp),
                text = item.text,
                textAlign = TextAlign.Center,
                color = White
            )
        } else {
            RdcBody2Text(
                modifier = Modifier.padding(8.dp),
                text = item.text,
                textAlign = TextAlign.Center,
                color = Grey1200
            )
        }
    }
}

@Preview
@Composable
fun PreviewListItemCardCircle() {
    // The click lambda writes this state, but the chips below receive fixed `selected` values.
    var selectedIndexBathrooms by remember { mutableIntStateOf(0) }
    val onItemClickBathrooms = { _: SectionName, index: Int ->
        selectedIndexBathrooms = index
    }

    // The two sample options are labelled "Any" and "1+", and the preview shows one selected and
    // one unselected.
    val intValue1 = BedBathQuestionOptionUiModel("key_1", "Any", -1, 0)
    val intValue2 = BedBathQuestionOptionUiModel("key_2", "1+", 0, 1)

    Row (
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        ListItemCardCircle(
            modifier = Modifier,
            index = 1,
            item = intValue1,
            sectionName = SectionName.Bathrooms,
            onClick = onItemClickBathrooms,
            selected = true
        )
        ListItemCardCircle(
            modifier = Modifier,
            index = 1,
            item = intValue2,
            sectionName = SectionName.Bathrooms,
            onClick = onItemClickBathrooms,
            selected = false
        )

    }
}
