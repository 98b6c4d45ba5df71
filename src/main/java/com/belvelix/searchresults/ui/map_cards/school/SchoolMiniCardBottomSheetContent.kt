/*
 * Renders the school mini card from an already mapped SchoolCardModel. It wraps the model in
 * SchoolCardParameters for the shared SchoolCard, with the mini-card test tags attached.
 */
package com.belvelix.searchresults.ui.map_cards.school

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.common.ui.components.cards.school.SchoolCard
import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardModel
import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardParameters
import com.obdato.functional.search_business.extensions.miniCardTestTags

@Composable
fun SchoolMiniCardBottomSheetContent(
    onCloseClicked: (() -> Unit)? = {},
    schoolData: SchoolCardModel,
) {
    SchoolCard(
        data = SchoolCardParameters(
            testTagModel = miniCardTestTags(),
            schoolData = schoolData,
            onClose = onCloseClicked,
            onClick = {},
        )
    )
}

@Preview
@Composable
private fun PreviewSchoolMiniCardBottomSheetContent() {
    // Omitting onCloseClicked makes the preview use the default no-op close.
    SchoolMiniCardBottomSheetContent(schoolData = SchoolCardModel())
}
