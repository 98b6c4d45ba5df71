/*
 * Turns builder promotion data plus listing detail into at most one BuilderPromotionUiModel for
 * display. The public extension mapPromotion prefers the first community promotion and otherwise
 * falls back to a generic builder promotion built from the lead form card's builder fields. Both
 * paths use formatPromotionTagWithBuilder to produce a tag that includes the builder name. The
 * result is null only when there are no community promotions and the listing is not a builder
 * promotion.
 */
package com.belvelix.ldplib.presentation.mapper

import android.content.Context
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.data.model.BuilderPromotionsDataModel
import com.belvelix.ldplib.helper.getPromotionLabel
import com.belvelix.ldplib.helper.getPromotionLeadHeader
import com.belvelix.ldplib.helper.getPromotionTagLabel
import com.belvelix.realtor.common.ui.components.uimodels.BuilderPromotionUiModel
import com.belvelix.realtor_core.javalib.model.domain.new_homes.CommunityPromotion

object BuilderPromotionUiModelMapper {

    /**
     * Fixed English text for the headline and label slots of the fallback model;
     * formatPromotionTagWithBuilder swaps it for a localized label.
     */
    private const val BUILDER_PROMOTION = "Builder promotion"

    /**
     * Returns null unless isBuilderPromotion holds. Otherwise it fills the model positionally with
     * the builder name, id and URL from the lead form card, an empty promotion type, and false
     * where the community path passes true.
     */
    private fun buildBuilderPromotion(
        listingDetailModel: ListingDetailModel,
        context: Context
    ): BuilderPromotionUiModel? {
        return if (listingDetailModel.isBuilderPromotion()) {
            return BuilderPromotionUiModel(
                getPromotionLeadHeader(
                    "builder_promotion",
                    context,
                    listingDetailModel.leadFormCardModel.builderName,
                    listingDetailModel.leadFormCardModel.builderId
                ),
                BUILDER_PROMOTION,
                "",
                listingDetailModel.leadFormCardModel.builderUrl,
                BUILDER_PROMOTION,
                BUILDER_PROMOTION,
                listingDetailModel.leadFormCardModel.builderName,
                listingDetailModel.leadFormCardModel.builderId,
                false,
                formatPromotionTagWithBuilder(
                    context,
                    BUILDER_PROMOTION,
                    listingDetailModel.leadFormCardModel.builderName
                )
            )
        } else
            null
    }

    /**
     * Fills promotion_tag_builder_format with the tag and the builder name, each becoming an empty
     * string when null. A tag equal to BUILDER_PROMOTION becomes the builder_promotion_label
     * resource; any other tag passes through unchanged, so community labels are not localized
     * here.
     */
    private fun formatPromotionTagWithBuilder(
        context: Context,
        promotionTag: String?,
        builderName: String?
    ): String {
        return context.getString(
            R.string.promotion_tag_builder_format,
            promotionTag?.let { if (it == BUILDER_PROMOTION) context.getString(R.string.builder_promotion_label) else it }
                ?: "",
            builderName ?: ""
        )
    }

    private fun buildPromotionFromCommunity(
        communityPromotion: CommunityPromotion,
        listingDetailModel: ListingDetailModel,
        context: Context
    ): BuilderPromotionUiModel? {
        val builderPromotion = BuilderPromotionUiModel(
            getPromotionLeadHeader(
                communityPromotion.promotionType,
                context,
                listingDetailModel.leadFormCardModel.builderName,
                listingDetailModel.leadFormCardModel.builderId
            ),
            communityPromotion.headline,
            communityPromotion.promotionType,
            communityPromotion.url,
            getPromotionLabel(communityPromotion.promotionType),
            getPromotionTagLabel(
                communityPromotion.promotionType,
                context
            ),
            listingDetailModel.leadFormCardModel.builderName,
            listingDetailModel.leadFormCardModel.builderId,
            true,
            formatPromotionTagWithBuilder(
                context,
                getPromotionLabel(communityPromotion.promotionType),
                listingDetailModel.leadFormCardModel.builderName
            )
        )

        return builderPromotion
    }

    /**
     * buildPromotionFromCommunity never returns null, so the fallback runs only when
     * communityPromotions is empty; entries after the first are ignored.
     */
    fun BuilderPromotionsDataModel.mapPromotion(
        listingDetailModel: ListingDetailModel,
        context: Context,
    ): BuilderPromotionUiModel? {
        val communityPromotion = communityPromotions.firstOrNull()?.let {
            buildPromotionFromCommunity(
                it,
                listingDetailModel,
                context
            )
        } ?: buildBuilderPromotion(listingDetailModel, context)
        return communityPromotion
    }
}
