/*
 * Draws one filter option as a rounded, pill-shaped card whose border, fill and text style switch
 * on the selected flag, and reports taps as the section and index it was given. The card holds no
 * selection state of its own. The caller decides selected and must recompose the card after
 * onClick before its look changes. The preview supplies a remembered index and click handler
 * around a single card.
 */
package com.belvelix.realtor.common.ui.components.bedbath_filter_list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionName

/**
 * When selected, the border and the fill are both grey1200, so the outline merges into the fill.
 * When unselected, a grey600 outline sits on a white fill.
 */
@Composable
fun ListItemCardRectangle(
    modifier: Modifier,
    index: Int,
    sectionName: SectionName,
    item: BedBathQuestionOptionUiModel,
    onClick: (sectionName: SectionName, index: Int) -> Unit,
    selected: Boolean
) {
    // Modifier order matters. The 56dp-tall box is inset by 4dp padding before the border, fill and
    // click target, so the drawn and tappable area is 48dp tall and the padding acts as spacing
    // between items. 24dp corners are half of that 48dp.
    Box(
        modifier = modifier
            .height(LIST_ITEM_SIZE_IN_DP.dp)
            .padding(LIST_ITEM_PADDING_IN_DP.dp)
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = if (selected) grey1200 else grey600,
                ),
                shape = RoundedCornerShape(24.dp)
            )
            .background(
                color = if (selected) grey1200 else white,
                shape = RoundedCornerShape(24.dp)
            )
            .clickable {
                // The values captured at composition are reported, so a tap always names this
                // card's own section and index; the selection is left to the caller to change.
                onClick(sectionName, index)
            }, contentAlignment = Alignment.CenterStart
    ) {
        // The text colour is paired against the fill: white semi-bold on a grey1200 fill when
        // selected, and regular grey1200 on a white fill otherwise, so the text contrasts with the
        // background in both states.
        if (selected) {
            // The box uses CenterStart alignment, so the text starts 10dp in from the left edge of
            // the 48dp-tall drawn area. TextAlign.Center only centres lines within the text's own
            // width.
            RdcBody2SemiBoldText(
                text = item.text,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(10.dp),
                color = white
            )
        } else {
            RdcBody2Text(
                text = item.text,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(10.dp),
                color = grey1200,
            )
        }
    }
}


@PreviewCombined
@Composable
fun PreviewListItemCardRectangle(
) {
    // This index is updated by clicks, but the card below is passed selected = false directly, so
    // the index does not change what it draws.
    var selectedIndexBathrooms by remember { mutableIntStateOf(0) }
    val onItemClickBathrooms = { _: SectionName, index: Int ->
        selectedIndexBathrooms = index
    }
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        ListItemCardRectangle(
            modifier = Modifier,
            index = 1,
            sectionName = SectionName.Bedrooms,
            item = BedBathQuestionOptionUiModel("key_bed_2", "Studio+", 0, 1),
            onClick = onItemClickBathrooms,
            selected = false
        )
    }
}
