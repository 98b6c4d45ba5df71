/*
 * Emits a section made of a semibold title, one RentalZillowFeesDetailSection for each entry in
 * data.fees in list order, and an optional link. The children are emitted straight into the
 * caller's layout, so the enclosing container decides how they are arranged.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeesAdditionalData
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1TextLink

@Composable
fun RentalZillowFeesAdditionalSection(
    data: RentalsZillowFeesAdditionalData,
    onClick: () -> Unit = {},
) {
    RdcBody1SemiBoldText(
        text = data.title,
        modifier =
            Modifier
                .padding(
                    top = 16.dp,
                    bottom = 8.dp,
                ),
    )

    data.fees.forEach { fee ->
        RentalZillowFeesDetailSection(data = fee)
    }
    // The link appears only when seeMore is non-null; tapping it calls onClick, which by default
    // does nothing.
    data.seeMore?.let {
        RdcBody1TextLink(
            text = it,
            modifier =
                Modifier
                    .padding(vertical = 16.dp)
                    .clickable { onClick() },
        )
    }
}
