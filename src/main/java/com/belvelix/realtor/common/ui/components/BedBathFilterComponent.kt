/*
 * Renders a white, full-size panel with a heading over two stacked option lists, bedrooms first
 * and bathrooms second. Both lists report clicks through one shared callback, and each passes its
 * own SectionName with an Int, so one handler can tell which list was tapped. The selected bed and
 * bath values come from the caller and are passed down as each list's initialIndex, so this
 * component keeps no selection state of its own.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.bedbathfilterlist.BedBathFilterList
import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionName

@Composable
fun BedBathFilterComponent(
    listOfBedOptions: List<BedBathQuestionOptionUiModel>,
    listOfBathOptions: List<BedBathQuestionOptionUiModel>,
    onItemClickBedBath: (SectionName, Int) -> Unit,
    selectedBeds: Int,
    selectedBaths: Int,
    bedBathTitle: String,
    testTag: String
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        color = Color.White
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The testTag parameter is applied only to this heading, not to the lists below it.
            RdcHeading3Text(
                text = bedBathTitle,
                modifier = Modifier
                    .padding(start = 20.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .testTag(testTag)
            )
            // This list and the next share the same onItemClickBedBath, so SectionName.Bedrooms
            // here is what lets the caller route a click to the bedroom count.
            BedBathFilterList(
                list = listOfBedOptions,
                initialIndex = selectedBeds,
                onClick = onItemClickBedBath,
                sectionName = SectionName.Bedrooms,
                modifier = Modifier
            )
            // SectionName.Bathrooms tells the shared callback that this click came from the
            // bathroom list; selectedBaths sets where this list starts.
            BedBathFilterList(
                list = listOfBathOptions,
                initialIndex = selectedBaths,
                onClick = onItemClickBedBath,
                sectionName = SectionName.Bathrooms,
                modifier = Modifier
            )
        }
    }
}
