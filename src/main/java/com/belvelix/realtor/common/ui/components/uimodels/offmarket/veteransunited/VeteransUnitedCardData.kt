/*
 * Builds the UI models for a lead-form checkbox and a modal card, reading their text from the
 * given context's string resources. getData assembles the card from a title, a subtitle joined
 * from three resource strings, the three bullet items from getItemsData, a logo and an empty icon
 * label. getCheckboxData keeps no state of its own: the caller passes the checked value and the
 * change handler, and must call it again to show a new value. Each model carries fixed test tags
 * so UI tests can find its parts.
 */
package com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited

import android.content.Context
import com.belvelix.realtor.common.ui.components.uimodels.reusable.CheckboxComponentUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.CheckboxUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel
import com.belvelix.realtor.common.ui.utils.getAnnotatedBoldString
import com.belvelix.realtor.common.ui.utils.getStringArrayFromResources
import com.belvelix.realtor.rdc.ui.R

/**
 * Strings are looked up again on each call, so results reflect the context's resources at call
 * time.
 */
class VeteransUnitedCardData(val context: Context) {
    /**
     * With the defaults the checkbox starts unchecked and ignores taps, since the handler does
     * nothing.
     */
    fun getCheckboxData(isChecked: Boolean = false, onCheckedChange: (Boolean) -> Unit = {}): CheckboxComponentUIModel {
        return CheckboxComponentUIModel (
            testTag = "leadform_veteran_united_checkbox_text",
            textUIModel = TextUIModel(context.getString(R.string.sellers_rcs_vu_header), testTag = "leadform_veteran_united_checkbox_text"),
            checkboxUIModel = CheckboxUIModel(
                isChecked = isChecked,
                testTag = "leadform_veteran_united_checkbox",
                onCheckedChange = onCheckedChange
            )
        )
    }

    /**
     * Each bullet joins two resource strings through getAnnotatedBoldString, with the returned
     * array spread into its vararg. The three items keep a fixed order, numbered 1 to 3 in their
     * test tags, and each is paired with a different drawable.
     */
    private fun getItemsData() = listOf<Item>(
        Item(
            label = TextUIModel(
                getAnnotatedBoldString(
                    false,
                    *getStringArrayFromResources(context,
                        R.string.sellers_rcs_vu_bullet_1_1,
                        R.string.sellers_rcs_vu_bullet_1_2
                    )
                ), testTag = "leadform_vuModal_bullet_text_1"
            ),
            icon = ImageUIModel(R.drawable.spot_veteran_benefits, testTag = "leadform_vuModal_bullet_logo_1")
        ),
        Item(
            label = TextUIModel(
                getAnnotatedBoldString(
                    false,
                    *getStringArrayFromResources(context,
                        R.string.sellers_rcs_vu_bullet_2_1,
                        R.string.sellers_rcs_vu_bullet_2_2
                    )
                ), testTag = "leadform_vuModal_bullet_text_2"
            ),
            icon = ImageUIModel(R.drawable.ic_spot_badge_cash_reward, testTag = "leadform_vuModal_bullet_logo_2")
        ),
        Item(
            label = TextUIModel(
                getAnnotatedBoldString(
                    false,
                    *getStringArrayFromResources(context,
                        R.string.sellers_rcs_vu_bullet_3_1,
                        R.string.sellers_rcs_vu_bullet_3_2
                    )
                ), testTag = "leadform_vuModal_bullet_text_3"
            ),
            icon = ImageUIModel(R.drawable.spot_browse, testTag = "leadform_vuModal_bullet_logo_3")
        )
    )

    /**
     * Returns a new model on every call.
     */
    fun getData() = VeteransUnitedCardModel(
        title = TextUIModel(string = context.getString(R.string.sellers_rcs_vu_title), testTag = "leadform_vuModal_title"),
        subtitle = TextUIModel(
            getAnnotatedBoldString(
                false, *getStringArrayFromResources(context,
                    R.string.sellers_rcs_vu_subtitle_1,
                    R.string.sellers_rcs_vu_subtitle_2,
                    R.string.sellers_rcs_vu_subtitle_3
                )
            ), testTag = "leadform_vuModal_subtitle"
        ),
        items = getItemsData(),
        iconImage = ImageUIModel(R.drawable.veterans_united_logo, testTag = "leadform_vuModal_logo"),
        iconLabel = TextUIModel(string = "")
    )
}
