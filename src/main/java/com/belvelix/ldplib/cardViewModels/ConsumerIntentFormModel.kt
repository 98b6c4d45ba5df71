/*
 * Builds the dropdown models for a form that asks whether the user is selling, buying or both,
 * reading every hint and option list from Android resources through the given Context.
 * buildSellOrBuyModel gives the first dropdown. The index picked in it is then passed to
 * buildIntentDropdownModel, which decides which follow-up dropdown, if any, comes next.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import com.obdato.android.lib.R
import java.io.Serializable

data class ConsumerIntentFormModel(val sellOrBuyDropDownModel: ConsumerIntentFormDropdownModel) :
    Serializable {
    companion object {
        fun buildSellOrBuyModel(context: Context) =
            ConsumerIntentFormModel(
                ConsumerIntentFormDropdownModel(
                    context.getString(R.string.are_you_selling_or_buying),
                    context.resources.getStringArray(R.array.selling_or_buying).toList()
                )
            )

        // 0 = selling, 1 = buying (no follow-up dropdown), 2 = buying and selling
        fun buildIntentDropdownModel(
            itemSelectedIndex: Int,
            context: Context
        ): ConsumerIntentFormDropdownModel? {
            // Any other index, such as -1 or 3, also returns null, so callers must treat null as
            // meaning there is no follow-up dropdown.
            return when (itemSelectedIndex) {
                0 -> {
                    ConsumerIntentFormDropdownModel(
                        context.getString(R.string.looking_to_sell),
                        context.resources.getStringArray(R.array.looking_to_sell).toList()
                    )
                }
                1 -> null
                2 -> {
                    ConsumerIntentFormDropdownModel(
                        context.getString(R.string.looking_to_buy_and_sell),
                        context.resources.getStringArray(R.array.looking_to_sell_and_buy).toList()
                    )
                }
                else -> {
                    null
                }
            }
        }
    }
}
