/*
 * Renders one bed/bath filter option as a fixed-size circular chip, with a preview that places two
 * of them side by side. ListItemCardCircle keeps no state of its own. The caller passes in whether
 * the chip is selected and receives taps through onClick as the section name and option index, so
 * selection and redrawing are handled by the caller. The selected flag changes the fill, border
 * and text style together.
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
import androidx.compose.foundation.layout.width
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
 * Stateless chip: all styling comes from selected and model.text, and the only output is the
 * onClick callback.
 */
@Composable
fun ListItemCardCircle(
    modifier: Modifier,
    index: Int,
    model: BedBathQuestionOptionUiModel,
    name: SectionName,
    onClick: (SectionName, Int) -> Unit,
    selected: Boolean
) {
    // The Box is 56dp square, and padding(4.dp) comes before clickable, background and border.
    // Those three therefore apply to the inner 48dp square, and the 4dp margin is neither tappable
    // nor painted. A 24dp corner radius is half of 48dp, so the shape is a full circle.
    Box(
        modifier = modifier
            .height(56.dp)
            .width(56.dp)
            .padding(4.dp)
            .clickable {
                // Sends the section and this option's index rather than the model, so the caller
                // maps the index back to its own option list.
                onClick(name, index)
            }
            .background(
                color = if (selected) grey1200 else white,
                shape = RoundedCornerShape(24.dp),
            )
            .border(
                border = BorderStroke(1.dp, if (selected) grey1200 else grey250),
                shape = RoundedCornerShape(24.dp)
            ),
        contentAlignment = Alignment.Center
    ) {

        // When selected, white semibold text sits on the grey1200 fill. Otherwise grey1200 regular
        // text sits on white, so the text contrasts with the fill in both states.
        if (selected) {
            RdcBody2SemiBoldText(
                text = model.text,
                modifier = Modifier.padding(8.dp),
                textAlign = TextAlign.Center,
                color = white
            )
        } else {
            RdcBody2Text(
                text = model.text,
                modifier = Modifier.padding(8.dp),
                textAlign = TextAlign.Center,
                color = grey1200
            )
        }
    }
}

@Preview(backgroundColor = 0xffff55ff)
@Composable
fun PreviewListItemCardCircle() {
    // Holds the index most recently passed to onClick by either preview card.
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
        // The first card is passed selected = true and the second selected = false, so both styles
        // can be compared in one row.
        ListItemCardCircle(
            modifier = Modifier,
            index = 1,
            model = BedBathQuestionOptionUiModel(
                "key_1",
                "Any",
                -1,
                0
            ),
            name = SectionName.Bathrooms,
            onClick = onClick,
            selected = true
        )
        ListItemCardCircle(
            modifier = Modifier,
            index = 1,
            model = BedBathQuestionOptionUiModel(
                "key_2",
                "1+",
                0,
                1
            ),
            name = SectionName.Bathrooms,
            onClick = onClick,
            selected = false
        )

    }

}
