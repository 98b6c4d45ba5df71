/*
 * Chooses how to draw attribution by the variant of `AttributionTextModel`. The rent and buy/sold
 * variants both forward their `data`, modifier, promoted flag and tags unchanged to
 * `AttributionTextLabel`, so they look identical. The default variant draws nothing at all. The
 * file also holds the default test-tag constants shared by both composables.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.belvelix.realtor.common.ui.components.uimodels.AttributionDataModel
import com.belvelix.realtor.common.ui.components.uimodels.AttributionTextModel

/**
 * These serve only as defaults; callers can pass their own tags, for example to tell apart several
 * cards on one screen.
 */
const val AID_PROPERTY_CARD_BROKERED_BY_LABEL = "_brokeredByLabel"
const val AID_PROPERTY_CARD_PROMOTED_LABEL = "_promotedLabel"

@Composable
fun AttributionTextLabelComponent(
    modifier: Modifier = Modifier,
    attributionTextModel: AttributionTextModel,
    showPromoted: Boolean,
    brokeredByLabelTag: String = AID_PROPERTY_CARD_BROKERED_BY_LABEL,
    promotedLabelTag: String = AID_PROPERTY_CARD_PROMOTED_LABEL
) {
    // In the default branch no composable is emitted, so the modifier is dropped and the slot
    // takes no space.
    when (attributionTextModel) {
        is AttributionTextModel.RentAttributionTextModel -> AttributionTextLabel(
            modifier = modifier,
            attributionData = attributionTextModel.data,
            showPromoted = showPromoted,
            brokeredByLabelTag = brokeredByLabelTag,
            promotedLabelTag = promotedLabelTag
        )
        is AttributionTextModel.BuyAndSoldAttributionTextModel -> AttributionTextLabel(
            modifier = modifier,
            attributionData = attributionTextModel.data,
            showPromoted = showPromoted,
            brokeredByLabelTag = brokeredByLabelTag,
            promotedLabelTag = promotedLabelTag
        )
        is AttributionTextModel.DefaultAttributionTextModel -> {}
    }
}

/**
 * Exercises the rent branch with every flag on.
 */
@Preview(name = "Attribution - Rent Preview", showBackground = true)
@Composable
private fun AttributionTextLabelComponentPreview() {
    AttributionTextLabelComponent(
        attributionTextModel = AttributionTextModel.RentAttributionTextModel(
            AttributionDataModel(
                shouldShow = true,
                title = "Brokered by: Some Agent",
                isPromoted = true,
                isVerified = true
            )
        ),
        showPromoted = true
    )
}
