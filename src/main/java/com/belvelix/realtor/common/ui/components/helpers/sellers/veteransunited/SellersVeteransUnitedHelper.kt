/*
 * Builds the card model for the sellers Veterans United modal from the logo drawable and string
 * resources, and hands the caller's callback to the card's button. Text is resolved through the
 * given Context when the model is built, so the card keeps those strings until it is built again.
 */
package com.belvelix.realtor.common.ui.components.helpers.sellers.veteransunited

import android.content.Context
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedAgentsCardModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ButtonUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel
import com.belvelix.realtor.rdc.ui.R

fun getSellersVeteransUnitedCardModel(
    onContinueClicked: () -> Unit,
    context: Context
): VeteransUnitedAgentsCardModel {
    // The test tags are what UI tests use to find each part; the title has none.
    val imageModel = ImageUIModel(resourceId = R.drawable.vur_logo, testTag = "agentProfiles_vuModal_logo")
    val titleModel = TextUIModel(string = context.getString(R.string.sellers_vu_card_title))
    // The subtitle slot carries the "_title" tag and the body carries the "_subtitle" tag, so
    // tests that look up those tags find these slots.
    val descriptionTitleModel = TextUIModel(
        string = context.getString(R.string.sellers_vu_card_subtitle),
        testTag = "agentProfiles_vuModal_title"
    )
    val descriptionModel = TextUIModel(
        string = context.getString(R.string.sellers_vu_card_body),
        testTag = "agentProfiles_vuModal_subtitle"
    )
    val buttonModel = ButtonUIModel(
        buttonText = context.getString(R.string.sellers_vu_card_button_continue),
        testTag = "agentProfiles_vuModal_cta",
        onClick = onContinueClicked
    )

    return VeteransUnitedAgentsCardModel(
        image = imageModel,
        title = titleModel,
        subtitle = descriptionTitleModel,
        body = descriptionModel,
        button = buttonModel
    )
}
