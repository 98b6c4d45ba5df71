package com.belvelix.ldplib.helper

import android.content.Context
import com.belvelix.ldplib.usesCommunityPromotions
import com.belvelix.ldplib.domain.model.BuilderPromotionInfoModel
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.domain.model.ModularLeadFormDialogFragmentModel
import com.belvelix.realtor.common.ui.components.uimodels.BuilderPromotionUiModel
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.obdato.android.lib.R

/**
 * Builds a [BuilderPromotionInfoModel] from the GQL [home] for the LDP promotion banner.
 *
 * Promotions come from community_promotions when the home uses them, otherwise from
 * community.promotions.
 */
fun buildBuilderPromotionInfo(home: GetListingDetailQuery.Home): BuilderPromotionInfoModel {
    // Prefers the community's builder, then the first advertiser's builder, and falls back to an
    // empty string.
    val builderName = home.community?.builder?.name
        ?: home.advertisers?.firstOrNull()?.builder?.name
        ?: ""
    // Prefers the community description name over the home's own description name.
    val communityName = home.community?.description?.name
        ?: home.description?.name
        ?: ""

    // Both branches produce the same Promotion type, so later code does not care which source was
    // used.
    val promotions = if (home.usesCommunityPromotions()) {
        mapCommunityPromotions(home.community_promotions)
    } else {
        home.community?.promotions
    }

    // This is an empty string when there are no promotions, the first entry is null, or it has no
    // promotion_type.
    val firstPromotionType = promotions?.firstOrNull()?.promotion_type ?: ""

    return BuilderPromotionInfoModel(
        builderName = builderName,
        communityName = communityName,
        promotions = promotions,
        promotionType = firstPromotionType
    )
}

/**
 * Maps community_promotions to Promotion
 */
fun mapCommunityPromotions(
    communityPromotions: List<GetListingDetailQuery.Community_promotion?>?
): List<GetListingDetailQuery.Promotion>? =
    communityPromotions?.mapNotNull { cp ->
        cp?.let {
            // Null entries are dropped. Only headline, description, href and promotion_type are
            // carried over.
            GetListingDetailQuery.Promotion(
                headline = it.headline,
                description = it.description,
                href = it.href,
                promotion_type = it.promotion_type
            )
        }
    }

/**
 * Sets [builderPromotionUiModel] on the [ModularLeadFormDialogFragmentModel] and on its lead form card.
 *
 * Falls back to an empty [BuilderPromotionUiModel] if [builderPromotionUiModel] is null.
 */
fun withBuilderPromotion(
    modularLeadFormDialogFragmentModel: ModularLeadFormDialogFragmentModel,
    builderPromotionUiModel: BuilderPromotionUiModel?
): ModularLeadFormDialogFragmentModel {
    // The fallback has blank text, no url and isPromotionFromGranularPromotions false, so
    // consumers always get a non-null model.
    val promo = builderPromotionUiModel
        ?: BuilderPromotionUiModel(
            description = "",
            headline = "",
            promotionType = "",
            url = null,
            promotionTagLabel = "",
            builderName = "",
            communityName = "",
            isPromotionFromGranularPromotions = false
        )
    // The same promo instance is set on both the dialog model and its lead form card, so the two
    // never disagree.
    return modularLeadFormDialogFragmentModel.copy(
        leadFormCardModel = modularLeadFormDialogFragmentModel.leadFormCardModel.copy(builderPromotionUiModel = promo),
        builderPromotionUiModel = promo
    )
}

/**
 * Returns the granular promotion headline for this promotion type, used as the lead form
 * header. Displays promotion-specific headline based on promotion type, falling back to
 * the generic promotion headline that includes the promotion label in the text.
 */
fun String.getPromotionLeadHeader(
    context: Context,
    builderName: String,
    communityName: String
): String = when (this) {
    "flex_cash" -> context.getString(
        R.string.builder_promotion_flex_cash_description,
        builderName,
        builderName
    )

    "reduced_rates" -> context.getString(
        R.string.builder_promotion_reduced_rates_description,
        builderName,
        builderName
    )

    "included_appliances" -> context.getString(
        R.string.builder_promotion_included_appliances_description,
        builderName,
        builderName
    )

    "upgrades" -> context.getString(
        R.string.builder_promotion_upgrades_description,
        builderName,
        builderName
    )

    "cash_at_closing" -> context.getString(
        R.string.builder_promotion_cash_at_closing_description,
        builderName,
        builderName
    )

    else -> {
        // Types not listed above end up here. Through getPromotionLabel they read as "Builder
        // promotion" inside the generic header text.
        context.getString(
            R.string.builder_granular_promotion_lead_header_with_builder_name_and_community_name,
            builderName,
            this.getPromotionLabel(),
            communityName,
            context.getString(com.obdato.designsystems.R.string.common_the)
        )
    }
}

/**
 * Maps a promotion type to its human-readable tag label.
 * Returns "Builder promotion" as a fallback for unknown types.
 */
fun String.getPromotionLabel(): String = when (this) {
    "upgrades" -> "Free upgrades"
    "cash_at_closing" -> "Cash at closing"
    "reduced_rates" -> "Reduced rates"
    "included_appliances" -> "Appliance package"
    "flex_cash" -> "Flex cash"
    else -> "Builder promotion"
}

/**
 * Returns the display label for the promotion tag using builder granular promotion phrases.
 * Maps promotion types to granular phrases:
 *  - upgrades → "Free upgrades"
 *  - cash_at_closing → "Cash at closing"
 *  - reduced_rates → "Reduced rates"
 *  - included_appliances → "Appliance package"
 *  - flex_cash → "Flex cash"
 * Returns "Builder promotion" for blank, "unknown" or "Builder promotion" values.
 */
fun String.getPromotionTagLabel(context: Context): String =
    if (this.isBlank() || this == "unknown" || this == "Builder promotion") {
        "Builder promotion"
    } else {
        // Non-blank types that are not known still reach this branch. They become "Builder
        // promotion" wrapped in the tag format, not the bare fallback returned above.
        context.getString(
            R.string.builder_promotion_tag_promotion_label,
            this.getPromotionLabel()
        )
    }
