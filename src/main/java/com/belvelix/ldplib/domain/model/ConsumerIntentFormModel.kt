/*
 * Builds the dropdown models for a two-step intent question: a first dropdown whose hint and
 * options come from string resources, and a follow-up dropdown chosen by the position picked in
 * the first. createSellOrBuyForm supplies the first dropdown. getDropdownModel is then called with
 * the picked index to get the follow-up, or null when none applies.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.obdato.android.lib.R
import java.io.Serializable

/**
 * This class is used to display the "Are you selling or buying" section
 */
data class ConsumerIntentFormModel(
        val sellOrBuyDropDownModel: ConsumerIntentFormDropdownModel,
) : Serializable {
    companion object {
        /**
         * Option order follows the selling_or_buying resource array, and createDropdownModel
         * handles indices 0, 1 and 2.
         */
        fun createSellOrBuyForm(context: Context): ConsumerIntentFormModel {
            val sellOrBuyTitle = context.getString(R.string.are_you_selling_or_buying)

            val sellOrBuyContent = context.resources.getStringArray(R.array.selling_or_buying).toList()

            val sellOrBuyDropDownModel = ConsumerIntentFormDropdownModel(
                    hint = sellOrBuyTitle,
                    dropdownList = sellOrBuyContent
            )

            return ConsumerIntentFormModel(
                    sellOrBuyDropDownModel = sellOrBuyDropDownModel
            )
        }

        /**
         * Delegates to createDropdownModel, so callers must handle null, which comes back for
         * index 1 and for any index outside 0 to 2.
         */
        fun getDropdownModel(
                itemSelectedIndex: Int,
                context: Context
        ): ConsumerIntentFormDropdownModel? {
            return createDropdownModel(itemSelectedIndex, context)
        }


        private fun createDropdownModel(itemSelectedIndex: Int, context: Context): ConsumerIntentFormDropdownModel? {
            return when (itemSelectedIndex) {
                0 -> {
                    val lookingToSellTitle = context.getString(R.string.looking_to_sell)

                    val lookingToSellContent = context.resources.getStringArray(R.array.looking_to_sell).toList()

                    ConsumerIntentFormDropdownModel(
                            hint = lookingToSellTitle,
                            dropdownList = lookingToSellContent
                    )
                }

                // Index 1 gets no follow-up dropdown, the same result as an unknown index.
                1 -> {
                    null
                }

                // Index 2 pairs the looking_to_buy_and_sell title with the looking_to_sell_and_buy
                // array.
                2 -> {
                    val lookingToBuyAndSellTitle = context.getString(R.string.looking_to_buy_and_sell)

                    val lookingToBuyAndSellContent =
                            context.resources.getStringArray(R.array.looking_to_sell_and_buy).toList()

                    ConsumerIntentFormDropdownModel(
                            hint = lookingToBuyAndSellTitle,
                            dropdownList = lookingToBuyAndSellContent
                    )
                }

                else -> {
                    // For example, -1 or 3 return null.
                    null
                }
            }
        }

    }
}
