/*
 * Renders one bed/bath filter option as a pill-shaped chip and previews a single unselected chip.
 * ListItemCardRectangle holds no state. The caller supplies selected and gets taps back as the
 * section name and option index through onClick. A selected chip has a dark fill and white
 * semibold text. An unselected chip has a white fill, a light grey border and regular grey1200
 * text.
 */
package com.belvelix.realtor.common.ui.components.bedbathfilterlist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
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
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey250
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionName

/**
 * No width is set here, so the chip wraps its text plus 10dp padding on each side unless the
 * incoming modifier sets the width.
 */
@Composable
fun ListItemCardRectangle(
    modifier: Modifier,
    index: Int,
    name: SectionName,
    model: BedBathQuestionOptionUiModel,
    onClick: (SectionName, Int) -> Unit,
    selected: Boolean
) {
    // When selected, the border uses the fill colour, so the chip shows no contrasting outline.
    val border = BorderStroke(1.dp, if (selected) grey1200 else grey250)
    // Height 56dp minus 4dp of padding top and bottom leaves 48dp, and a 24dp radius is half of
    // that, so both ends are fully rounded. Because clickable comes after padding, the 4dp margin
    // does not respond to taps.
    Box(
        modifier = modifier
            .height(56.dp)
            .padding(4.dp)
            .border(
                border = border,
                shape = RoundedCornerShape(24.dp)
            )
            .background(
                color = if (selected) grey1200 else white,
                shape = RoundedCornerShape(24.dp),
            )
            .clickable {
                // Reports the section and index so one handler can serve every chip across both
                // sections.
                onClick(name, index)
            },
        contentAlignment = Alignment.Center
    ) {

        // Text colour is swapped against the fill so the label stays readable in either state.
        if (selected) {
            RdcBody2SemiBoldText(
                text = model.text,
                modifier = Modifier.padding(10.dp),
                textAlign = TextAlign.Center,
                color = white
            )
        } else {
            RdcBody2Text(
                text = model.text,
                modifier = Modifier.padding(10.dp),
                textAlign = TextAlign.Center,
                color = grey1200
            )
        }
    }
}

@Preview(backgroundColor = 0xffff55ff)
@Composable
fun PreviewListItemCardRectangle() {
    // Records the index delivered by the preview card's onClick.
    var selected by remember {
        mutableIntStateOf(0)
    }
    val onClick = { _: SectionName, index: Int ->
        selected = index
    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ListItemCardRectangle(
            modifier = Modifier,
            index = 1,
            model = BedBathQuestionOptionUiModel(
                "key_bed_2",
                "Studio+",
                0,
                1
            ),
            name = SectionName.Bedrooms,
            onClick = onClick,
            selected = false
        )
    }

}
