/*
 * Describes the three screens of a price, property-type and bed-bath flow as a sealed hierarchy,
 * letting the UI match exhaustively on which one to draw; each state bundles display text, preset
 * values and the callbacks that send user choices back.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel.models

import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionName

sealed class PriceComboViewState {
    /**
     * Both pairs follow min-then-max order, as the property names indicate; either initial bound
     * may be null.
     */
    data class PriceRangeContent(
        val medianRentText: String,
        val onMinMaxPriceChanged: Pair<(String) -> Unit, (String) -> Unit>,
        val initialMinMaxValue: Pair<Int?, Int?>,
        val errorText: String = "",
    ) : PriceComboViewState()

    data class PropertyTypeContent(
        val typeScreenTitle: String,
        val listOfPropertyTypeOptions: List<PropertyFilterItemUiModel>,
        val onItemClickPropertyType: (Int, Boolean) -> Unit,
        val testTag: String
    ) : PriceComboViewState()

    data class BedBathFilterContent(
        val typeScreenTitle: String,
        val listOfBedBathOptions: Pair<List<BedBathQuestionOptionUiModel>,
                List<BedBathQuestionOptionUiModel>>,
        val onItemClickBedBath: (SectionName, Int) -> Unit,
        val selectedBedBathOption: Pair<Int, Int>,
        val testTag: String
    ) : PriceComboViewState()
}
