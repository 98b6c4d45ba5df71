/*
 * Renders one fee line: a left column holding the title, an optional info icon and an optional
 * subtitle, plus an amount aligned to the right when one is present. When the detail carries a
 * partner disclaimer, tapping the icon sets a saveable flag, and that flag composes a bottom sheet
 * showing the disclaimer as its description. Dismissing the sheet or tapping its close button
 * clears the flag again.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalZillowFeesDetailSectionOutputsImpl
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeeDetail
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.bottomsheet.InfoBottomSheet
import com.belvelix.realtor.common.ui.components.bottomsheet.InfoBottomSheetInputsImpl
import com.belvelix.realtor.common.ui.components.helpers.xClickableNoFeedback
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.component.rentals_zillow_fees_and_terms.R

@Composable
internal fun RentalZillowFeesDetailSection(
    modifier: Modifier = Modifier,
    data: RentalsZillowFeeDetail,
) {
    // The amount has no weight, so the Row measures it first and gives the remaining width to the
    // weighted column. For example, in a 360dp row with an 80dp amount, the column gets 280dp,
    // 16dp of which is its end padding.
    Row(
        modifier = modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With fill = false the title shrinks to its own width, so the info icon sits
                // right after it. The title is still capped at the space left after the icon, so a
                // long title wraps instead of pushing the icon out.
                RdcBody1Text(
                    text = data.title,
                    modifier = Modifier.weight(1f, fill = false),
                )
                // The sheet state is remembered inside this branch, so it exists only while a
                // disclaimer is present. If the disclaimer becomes null, the flag and sheet state
                // are dropped, and the sheet starts closed when the disclaimer returns.
                data.partnerDisclaimer?.let {
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    // rememberSaveable keeps the open flag through configuration changes and
                    // saved-state restoration, so a sheet that was open is shown again after
                    // recreation.
                    val openSheet = rememberSaveable { mutableStateOf(false) }

                    // Remembered once. The lambdas capture the remembered MutableState object
                    // rather than its value, so they keep toggling the live flag on later
                    // recompositions.
                    val sheetOutputs = remember {
                        RentalZillowFeesDetailSectionOutputsImpl(
                            onIconClick = { openSheet.value = true },
                            onDismissed = { openSheet.value = false },
                            onCloseClick = { openSheet.value = false }
                        )
                    }

                    // Info icon that opens the disclaimer in a bottom sheet
                    Image(
                        painter = painterResource(id = R.drawable.ic_info),
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(16.dp)
                            .xClickableNoFeedback { sheetOutputs.onIconClick() },
                        contentDescription = stringResource(id = R.string.info_icon_content_description),
                    )

                    // The sheet is composed only while the flag is true. Dismissing it or tapping
                    // close sets the flag false, which removes the sheet from composition.
                    if (openSheet.value) {
                        InfoBottomSheet(
                            inputs = InfoBottomSheetInputsImpl(
                                modifier = Modifier.padding(20.dp),
                                sheetState = sheetState,
                                title = stringResource(id = R.string.fee_info_title),
                                description = it,
                                containerColor = white,
                                onDismiss = { sheetOutputs.onDismissed() },
                                closeIcon = {
                                    CloseButton(onClick = { sheetOutputs.onCloseClick() })
                                }
                            )
                        )
                    }
                }
            }
            // The subtitle renders below the title row only when it is non-null; otherwise the
            // column holds just the title row.
            data.subtitle?.let {
                RdcBody2Text(
                    text = it
                )
            }
        }

        // When the amount is null, the row holds only the column, which then takes the full width.
        data.amount?.let {
            RdcBody1Text(
                text = it,
                textAlign = TextAlign.End
            )
        }
    }
}
