/*
 * Describes an agents card made of an image, three text slots and a button, and supplies
 * placeholder content for previews or defaults.
 */
package com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited

import com.belvelix.realtor.common.ui.components.uimodels.reusable.ButtonUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel
import com.belvelix.realtor.rdc.ui.R

/**
 * Plain immutable holder where every field is required, so callers either build a full card or
 * copy defaultData with changes.
 */
data class VeteransUnitedAgentsCardModel(val image: ImageUIModel,
                                         val title: TextUIModel,
                                         val subtitle: TextUIModel,
                                         val body: TextUIModel,
                                         val button: ButtonUIModel
) {
    companion object {
        /**
         * Placeholder instance with literal texts, the logo drawable and a no-op click handler, so
         * pressing its button does nothing.
         */
        val defaultData = VeteransUnitedAgentsCardModel(
            image = ImageUIModel(R.drawable.vur_logo),
            title = TextUIModel("Title"),
            subtitle = TextUIModel("Subtitle"),
            body = TextUIModel("Body"),
            button = ButtonUIModel(
                buttonText = "Button",
                onClick = {}
            )
        )
    }
}
