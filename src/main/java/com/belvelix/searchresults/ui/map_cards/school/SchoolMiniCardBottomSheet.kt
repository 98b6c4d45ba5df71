/*
 * Shows a school's map mini card by mapping the School response to a SchoolCardModel and passing
 * it, with the caller's close callback, to the shared content composable.
 */
package com.belvelix.searchresults.ui.map_cards.school

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor_core.javalib.model.responses.School
import com.obdato.functional.search_business.extensions.toSchoolCardModel

@Composable
fun SchoolMiniCardBottomSheet(
    onCloseClicked: () -> Unit,
    schoolData: School
) {
    SchoolMiniCardBottomSheetContent(
        onCloseClicked,
        schoolData = schoolData.toSchoolCardModel(),
    )
}

@Preview
@Composable
private fun PreviewSchoolMiniCardBottomSheet() {
    // Preview uses a default-constructed School and a no-op close action.
    SchoolMiniCardBottomSheet(
        {}, schoolData = School()
    )
}
