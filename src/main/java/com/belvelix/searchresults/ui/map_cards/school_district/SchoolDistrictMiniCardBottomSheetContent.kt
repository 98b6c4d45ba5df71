/*
 * Renders the district mini card through the same SchoolCard that schools use. It differs from the
 * school content composable only in the test tags it passes and its parameter name.
 */
package com.belvelix.searchresults.ui.map_cards.school_district

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.common.ui.components.cards.school.SchoolCard
import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardModel
import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardParameters
import com.obdato.functional.search_business.extensions.districtMiniCardTestTags

@Composable
fun SchoolDistrictMiniCardBottomSheetContent(
    onCloseClicked: (() -> Unit)? = {},
    cardModel: SchoolCardModel,
) {
    SchoolCard(
        data = SchoolCardParameters(
            testTagModel = districtMiniCardTestTags(),
            schoolData = cardModel,
            onClose = onCloseClicked,
            onClick = {},
        )
    )
}

@Preview
@Composable
private fun PreviewSchoolDistrictMiniCardBottomSheetContent() {
    // The preview omits onCloseClicked, so the default no-op close applies.
    SchoolDistrictMiniCardBottomSheetContent(cardModel = SchoolCardModel())
}
