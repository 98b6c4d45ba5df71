/*
 * Renders one screen section: a price-range heading, an optional median-rent subtitle, a min/max
 * price input, and then either a bed/bath filter or a property-type list, chosen by a single flag.
 * All text, initial values and callbacks come from three content holders in the view state. The
 * component keeps no state of its own and sends each price edit or item click straight back
 * through those callbacks. Callers must pass both filter contents even though only one of them is
 * shown.
 */
package com.belvelix.realtor.firsttimeuser.ui.component

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.*
import androidx.compose.ui.res.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.*
import com.belvelix.realtor.common.ui.components.propertytypefilter.*
import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.belvelix.realtor.firsttimeuser.viewmodel.models.PriceComboViewState.BedBathFilterContent
import com.belvelix.realtor.firsttimeuser.viewmodel.models.PriceComboViewState.PriceRangeContent
import com.belvelix.realtor.firsttimeuser.viewmodel.models.PriceComboViewState.PropertyTypeContent
import com.belvelix.realtor.usermanagement.R_2

/**
 * These tags let UI tests find the title and subtitle, and the semantics block on the Column
 * exposes them as resource ids.
 */
private const val TEXT_VIEW_PRICE_TITLE_TEST_TAG = "price_range_title_text_view"
private const val TEXT_VIEW_PRICE_SUB_TITLE_TEST_TAG = "price_range_sub_title_text_view"
/**
 * The opt-in is required because testTagsAsResourceId, set in the Column's semantics block, is an
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PriceComboComponent(
    showBedBathFilter: Boolean = false,
    priceRangeContent: PriceRangeContent,
    bedBathFilterComponent: BedBathFilterContent,
    propertyTypeContent:PropertyTypeContent
){
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .semantics {
                // Exposes the test tags as resource ids for UI automation
                testTagsAsResourceId = true
            }
    ){
        RdcHeading3Text(modifier = Modifier
            .padding(horizontal = 20.dp)
            .testTag(TEXT_VIEW_PRICE_TITLE_TEST_TAG),
            text = stringResource(id = R_2.string.combo_price_range_title)
        )
        // The subtitle is skipped when the median rent text is empty, so no blank text row or its
        // vertical padding appears.
        if(priceRangeContent.medianRentText.isNotEmpty()){
            RdcBody2Text(modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 4.dp)
                .testTag(TEXT_VIEW_PRICE_SUB_TITLE_TEST_TAG),
                text = priceRangeContent.medianRentText
            )
        }

        // Each pair holds its minimum in first and its maximum in second. The lambdas unwrap the
        // callback pair so that min edits reach the first function and max edits reach the second.
        PriceRangeComponent(
            modifier = Modifier
                .padding(top = 16.dp),
            initialMinValue = priceRangeContent.initialMinMaxValue.first,
            initialMaxValue = priceRangeContent.initialMinMaxValue.second,
            onMinValueChanged = {
                priceRangeContent.onMinMaxPriceChanged.first(it)
            },
            onMaxValueChanged = {
                priceRangeContent.onMinMaxPriceChanged.second(it)
            },
            errorText = priceRangeContent.errorText
        )
        // A fixed 40dp gap separates the price input from whichever filter follows.
        Spacer(Modifier.height(40.dp))

        // showBedBathFilter defaults to false, so the property-type list is shown unless the
        // caller asks for the bed/bath filter.
        if(showBedBathFilter){
            // Arguments are passed by position, so the first halves of both pairs come before the
            // second halves. Reordering fields here, or parameters in the callee, could silently
            // swap values of the same type.
            BedBathFilterComponent(
                bedBathFilterComponent.listOfBedBathOptions.first,
                bedBathFilterComponent.listOfBedBathOptions.second,
                bedBathFilterComponent.onItemClickBedBath,
                bedBathFilterComponent.selectedBedBathOption.first,
                bedBathFilterComponent.selectedBedBathOption.second,
                bedBathFilterComponent.typeScreenTitle,
                bedBathFilterComponent.testTag
            )
        }else{
            PropertyTypeList(
                listOfPropertyTypeOptions = propertyTypeContent.listOfPropertyTypeOptions,
                onItemClickPropertyType = propertyTypeContent.onItemClickPropertyType,
                typeScreenTitle = propertyTypeContent.typeScreenTitle,
                testTag = propertyTypeContent.testTag

            )
        }

    }
}

/**
 * The preview shows the bed/bath branch only, so the property-type content is built but never
 * rendered.
 */
@ThemePreviews
@Composable
private fun ComboScreenPreview(){
    // The same option list fills both halves of the pair, so both option rows show identical
    // choices.
    val bedBathOptions = listOf(
        BedBathQuestionOptionUiModel("1","Any",1,0),
        BedBathQuestionOptionUiModel("2","Studio",1,0),
        BedBathQuestionOptionUiModel("3","1+",1,0),
        BedBathQuestionOptionUiModel("4","2+",1,0),
    )
    // All callbacks are empty and the test tags are blank, so interacting with the preview changes
    // nothing.
    PriceComboComponent(
        showBedBathFilter = true,
        priceRangeContent = PriceRangeContent(
            medianRentText = "The median rent price in Austin is $1.6k",
            onMinMaxPriceChanged =
            Pair({ minPrice: String ->

            }, { maxPrice: String ->

            }),
            initialMinMaxValue = Pair(1, 2),
            errorText = "Error",
        ),
        bedBathFilterComponent = BedBathFilterContent(
            typeScreenTitle = "Rooms",
            listOfBedBathOptions = Pair(bedBathOptions, bedBathOptions),
            onItemClickBedBath = { _, _ ->

            },
            selectedBedBathOption = Pair(1, 2),
            testTag = ""
        ),
        propertyTypeContent = PropertyTypeContent(
            typeScreenTitle = "Property Type",
            listOfPropertyTypeOptions = listOf(PropertyFilterItemUiModel(
                id = "Home",
                radioButtonDrawable = 1,
                title = "Home",
                isSelected = true,)),
            onItemClickPropertyType = { _, _ -> },
            testTag = ""
        )
    )
}
