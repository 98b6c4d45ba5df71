/*
 * Shows a school district's mini card by mapping the SchoolDistrict response to the same
 * SchoolCardModel type that school cards use, then passing it to the district content composable.
 */
package com.belvelix.searchresults.ui.map_cards.school_district

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict
import com.obdato.functional.search_business.extensions.toSchoolDistrictCardModel

@Composable
fun SchoolDistrictMiniCardBottomSheet(
    onCloseClicked: () -> Unit,
    schoolDistrict: SchoolDistrict
) {
    // Arguments are positional: the close callback comes first and the mapped model second,
    // matching the content composable's parameter order.
    SchoolDistrictMiniCardBottomSheetContent(
        onCloseClicked,
        schoolDistrict.toSchoolDistrictCardModel(),
    )
}

@Preview
@Composable
private fun PreviewSchoolDistrictMiniCardBottomSheet() {
    SchoolDistrictMiniCardBottomSheet(
        {}, schoolDistrict = SchoolDistrict()
    )
}
