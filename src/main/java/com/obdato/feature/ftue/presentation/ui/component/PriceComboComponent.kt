/*
 * Lays out a white filter panel with a price-range heading, an optional median-rent subtitle,
 * min/max price inputs, and then either a bed/bath filter or a property-type list. All data and
 * callbacks come from PriceComboViewState content objects, and the component holds no state of its
 * own. User edits are passed straight back through those callbacks. Across the paired values, the
 * first element is the minimum or beds and the second is the maximum or baths.
 */
package com.obdato.feature.ftue.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.BedBathFilterComponent
import com.belvelix.realtor.common.ui.components.PriceRangeComponent
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.propertytypefilter.PropertyTypeList
import com.obdato.feature.ftue.R
import com.belvelix.realtor.firsttimeuser.viewmodel.models.PriceComboViewState

/**
 * The opt-in is needed for the experimental testTagsAsResourceId property used on the Column.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PriceComboComponent(
    showBedBathFilter: Boolean = false,
    priceRangeContent: PriceComboViewState.PriceRangeContent,
    bedBathFilterComponent: PriceComboViewState.BedBathFilterContent,
    propertyTypeContent: PriceComboViewState.PropertyTypeContent
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .semantics {
                // Setting this on the Column applies it to the whole subtree, so child testTag
                // calls below become resource ids without their own semantics blocks.
                testTagsAsResourceId = true
            }
    ) {
        RdcHeading3Text(
            text = stringResource(id = R.string.price_range_title),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .testTag("price_range_title_text_view")
        )
        // An empty median-rent string hides the subtitle entirely rather than leaving blank padded
        // space.
        if (priceRangeContent.medianRentText.isNotEmpty()) {
            RdcBody2Text(
                text = priceRangeContent.medianRentText,
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                        vertical = 4.dp
                    )
                    .testTag("price_range_sub_title_text_view")
            )
        }

        // onMinMaxPriceChanged is a pair of callbacks, with first for minimum edits and second for
        // maximum edits, and initialMinMaxValue follows the same order. errorText is wired only to
        // the minimum field's error.
        PriceRangeComponent(
            onMinPriceChanged = { priceRangeContent.onMinMaxPriceChanged.first(it) },
            onMaxPriceChanged = { priceRangeContent.onMinMaxPriceChanged.second(it) },
            modifier = Modifier
                .padding(top = 16.dp),
            minPrice = priceRangeContent.initialMinMaxValue.first,
            maxPrice = priceRangeContent.initialMinMaxValue.second,
            minError = priceRangeContent.errorText
        )

        // The 40dp gap separates the price inputs from whichever filter follows.
        Spacer(modifier = Modifier.height(40.dp))

        // Only one of the two filters is shown, chosen by showBedBathFilter, which defaults to the
        // property-type list.
        if (showBedBathFilter) {
            // Bed options and the selected bed come from each pair's first element, and bath
            // options and the selected bath come from its second.
            BedBathFilterComponent(
                listOfBedOptions = bedBathFilterComponent.listOfBedBathOptions.first,
                listOfBathOptions = bedBathFilterComponent.listOfBedBathOptions.second,
                onItemClickBedBath = bedBathFilterComponent.onItemClickBedBath,
                selectedBeds = bedBathFilterComponent.selectedBedBathOption.first,
                selectedBaths = bedBathFilterComponent.selectedBedBathOption.second,
                bedBathTitle = bedBathFilterComponent.typeScreenTitle,
                testTag = bedBathFilterComponent.testTag
            )
        } else {
            // The property-type list receives its options, click handler, title and test tag
            // directly from propertyTypeContent.
            PropertyTypeList(
                propertyList = propertyTypeContent.listOfPropertyTypeOptions,
                onClick = propertyTypeContent.onItemClickPropertyType,
                propertyTypeTitle = propertyTypeContent.typeScreenTitle,
                testTag = propertyTypeContent.testTag
            )
        }
    }
}
