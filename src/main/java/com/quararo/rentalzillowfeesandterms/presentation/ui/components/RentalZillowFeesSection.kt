/*
 * Renders one fee section as a series of siblings in a fixed order: the section title, required
 * fees under a localized heading, optional fees under another heading, each custom fee group under
 * its own title, and then an optional summary estimate. Every fee entry is drawn by
 * RentalZillowFeesDetailSection. No layout wraps the children, so the caller's container decides
 * how they stack.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeesSectionData
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.obdato.component.rentals_zillow_fees_and_terms.R

@Composable
fun RentalZillowFeesSection(data: RentalsZillowFeesSectionData) {
    RdcBody1SemiBoldText(text = data.title, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    // The heading is emitted only when the list has entries, so an empty required list leaves no
    // heading without fees below it.
    if (data.requiredFees.isNotEmpty()) {
        RdcBody2SemiBoldText(
            text = stringResource(R.string.required_fees_title),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
        )
        data.requiredFees.forEach { detail ->
            RentalZillowFeesDetailSection(data = detail)
        }
    }
    if (data.optionalFees.isNotEmpty()) {
        RdcBody2SemiBoldText(
            text = stringResource(R.string.optional_fees_title),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
        )
        data.optionalFees.forEach { detail ->
            RentalZillowFeesDetailSection(data = detail)
        }
    }
    // Groups get no emptiness check, so a group whose fee list is empty still shows its title.
    data.feeGroups.forEach { group ->
        RdcBody2SemiBoldText(text = group.title, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
        group.fees.forEach { detail ->
            RentalZillowFeesDetailSection(data = detail)
        }
    }
    // A null summary skips the estimate block entirely.
    data.summaryFees?.let { summaryFees ->
        RentalZillowFeesEstimation(data = summaryFees)
    }
}
