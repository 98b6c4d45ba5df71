package com.belvelix.ldplib.compose.presentation.finance_section.ui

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
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.R
import com.belvelix.ldplib.compose.presentation.finance_section.model.FinanceMiniCardsSectionModel
import com.belvelix.ldplib.compose.presentation.finance_section.ui.dpa.DpaCard
import com.belvelix.ldplib.compose.presentation.finance_section.ui.fha.FhaLoanCard
import com.belvelix.ldplib.compose.presentation.finance_section.ui.usda.UsdaCard
import com.belvelix.ldplib.compose.presentation.finance_section.ui.veterans.VeteransCard
import com.belvelix.realtor.common.ui.components.RdcHeading3Text

/**
 * Finance Mini Cards Section Composable.
 *
 * Displays finance-related cards (FHA, USDA, DPA, Veterans) based on the flags in the model.
 * The section uses a fixed display order and shows nothing if the model is not eligible.
 * All click callbacks are routed through the callback held by the model.
 */
@Composable
fun FinanceMiniCardsSection(model: FinanceMiniCardsSectionModel) {
    // This gate returns before the Column is emitted, so nothing is shown, not even the title or
    // spacing, whatever the per-card flags say.
    if (!model.isFhaOrVeteranEligible) return

    Column(
        modifier = Modifier
            .background(Color.White)
            .semantics(mergeDescendants = false) { applySemantics() }
    ) {
        RdcHeading3Text(
            text = stringResource(id = R.string.finance_section_title),
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 20.dp)
                .testTag("homes_ldp_financeSection_title")
        )

        if (model.fhaEligible) {
            // No spacer precedes the first card because the title's 20.dp vertical padding already
            // separates them.
            FhaLoanCard(
                onPrimaryClick = { model.handleFhaPrimaryClick() },
                onSecondaryClick = { model.handleFhaSecondaryClick() },
                onTertiaryClick = { model.handleFhaTertiaryClick() }
            )

            // The USDA card is nested inside the FHA branch, so usdaEligible alone shows nothing
            // unless fhaEligible is also true.
            if (model.usdaEligible) {
                Spacer(modifier = Modifier.height(10.dp))
                UsdaCard(
                    onPrimaryClick = { model.handleUsdaPrimaryClick() },
                    onSecondaryClick = { model.handleUsdaSecondaryClick() }
                )
            }

            // DPA also depends on fhaEligible, and further needs hasRoomForMoreCards and a
            // non-null dpaDataModel; if any is missing, neither the card nor its spacer is
            // emitted.
            if (model.hasRoomForMoreCards) {
                model.dpaDataModel?.let { dpaData ->
                    Spacer(modifier = Modifier.height(10.dp))
                    DpaCard(
                        count = dpaData.count,
                        max = dpaData.max,
                        onPrimaryClick = { model.handleDpaPrimaryClick() },
                        onSecondaryClick = { model.handleDpaSecondaryClick() }
                    )
                }
            }
        }

        // Veterans sits outside the FHA branch, so it can appear alone under the title; its
        // leading 10.dp spacer is emitted either way.
        if (model.veteranEligible) {
            Spacer(modifier = Modifier.height(10.dp))
            VeteransCard(
                onPrimaryClick = { model.handleVeteransPrimaryClick() },
                onSecondaryClick = { model.handleVeteransSecondaryClick() }
            )
        }

        // This trailing gap is always emitted, so the section keeps 10.dp bottom spacing whatever
        // cards are shown.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Exposes test tags as resource ids for UI testing.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.applySemantics() {
    // Lets UI automation find the testTag strings as resource ids; the opt-in is needed because
    // the property is experimental.
    testTagsAsResourceId = true
}

/**
 * Handles FHA primary button click.
 */
private fun FinanceMiniCardsSectionModel.handleFhaPrimaryClick() {
    // callbacks is nullable; when it is null, this and every other handler below does nothing.
    callbacks?.fhaPrimaryClick()
}

/**
 * Handles FHA secondary button click.
 */
private fun FinanceMiniCardsSectionModel.handleFhaSecondaryClick() {
    callbacks?.fhaSecondaryClick()
}

/**
 * Handles FHA tertiary button click.
 */
private fun FinanceMiniCardsSectionModel.handleFhaTertiaryClick() {
    callbacks?.fhaTertiaryClick()
}

/**
 * Handles USDA primary button click.
 */
private fun FinanceMiniCardsSectionModel.handleUsdaPrimaryClick() {
    callbacks?.usdaPrimaryClick()
}

/**
 * Handles USDA secondary button click.
 */
private fun FinanceMiniCardsSectionModel.handleUsdaSecondaryClick() {
    callbacks?.usdaSecondaryClick()
}

/**
 * Handles DPA primary button click.
 */
private fun FinanceMiniCardsSectionModel.handleDpaPrimaryClick() {
    callbacks?.dpaPrimaryClick()
}

/**
 * Handles DPA secondary button click.
 */
private fun FinanceMiniCardsSectionModel.handleDpaSecondaryClick() {
    callbacks?.dpaSecondaryClick()
}

/**
 * Handles Veterans primary button click.
 */
private fun FinanceMiniCardsSectionModel.handleVeteransPrimaryClick() {
    callbacks?.veteransPrimaryClick()
}

/**
 * Handles Veterans secondary button click.
 */
private fun FinanceMiniCardsSectionModel.handleVeteransSecondaryClick() {
    callbacks?.veteransSecondaryClick()
}
