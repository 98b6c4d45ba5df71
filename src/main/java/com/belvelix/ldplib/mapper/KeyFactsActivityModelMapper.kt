/*
 * Turns one listing detail Home into a KeyFactsActivityModel for the key facts screen.
 * toKeyFactsActivityModel gathers the categorized features, the neighborhood name, the
 * call-to-action text and a lead form model. It combines them with two label-to-value maps built
 * by the private extension functions below. The map keys are localized label strings from the
 * Context, so each map holds at most one value per label. The maps keep the order in which the
 * rows are added.
 */
package com.belvelix.ldplib.mapper

import android.content.Context
import com.belvelix.ldplib.getListingStatusText
import com.belvelix.ldplib.isSold
import com.belvelix.ldplib.shouldHidePriceDetails
import com.belvelix.ldplib.isLeadFormVisible
import com.belvelix.ldplib.getMlsId
import com.belvelix.ldplib.getPrimaryAdvertiser
import com.belvelix.ldplib.getSecondaryAdvertiser
import com.belvelix.ldplib.getPropertyIndex
import com.belvelix.ldplib.getPropertyStatus
import com.belvelix.ldplib.isNewPlanOrSpecHomeNonBDX
import com.belvelix.ldplib.isPostConnectionExperienceEligible
import com.belvelix.ldplib.isNewPlanOrSpecHome
import com.belvelix.ldplib.isNotBuilderPurchasedProduct
import com.belvelix.ldplib.isFlipTheMarketEnabled
import com.belvelix.ldplib.getCtaText
import com.belvelix.ldplib.domain.model.ModularLeadFormDialogFragmentModel
import com.belvelix.ldplib.model.AdvertiserRenderStrategy
import com.belvelix.ldplib.model.CategorizedFeatures
import com.belvelix.ldplib.model.KeyFactsActivityModel
import com.belvelix.ldplib.utils.TimeDisplayTextUtil
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.android.lib.R
import kotlin.math.floor

/**
 * Only the Context is used directly, to look up strings. The settings, user store and
 * experimentation manager are only passed on to ModularLeadFormDialogFragmentModel.create.
 */
class KeyFactsActivityModelMapper(
    private val context: Context,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val experimentationManager: ExperimentationManager
) {

    /**
     * Builds the whole model in one pass over the listing and keeps no state between calls;
     * lexParams may be null and is only forwarded to the lead form model.
     */
    fun toKeyFactsActivityModel(
        listingDetail: GetListingDetailQuery.Home,
        lexParams: LexParams?,
        shouldApplyForSaleCTATextAlignment: Boolean
    ): KeyFactsActivityModel {
        val categorizedFeatureList = mutableListOf<CategorizedFeatures<String>>()
        listingDetail.details?.forEach {
            val category = it?.category
            val string = it?.text
            // An entry is dropped if it is null, has no category or has empty text; text made only
            // of spaces is still kept because only emptiness is checked.
            if (category != null && string != null && string.isNotEmpty()) {
                categorizedFeatureList.add(
                    CategorizedFeatures(category, string)
                )
            }
        }

        // Skips neighborhoods that are null or have a null name, so a null first name yields the
        // second one's name. The Neighborhood row in buildLocationAndAdvertiserMap checks only the
        // first neighborhood.
        val neighborhoodName: String? = listingDetail.location?.neighborhoods?.firstNotNullOfOrNull {
            it?.name
        }

        val primaryCTAButtonText =
            listingDetail.getCtaText(
                context,
                shouldApplyForSaleCTATextAlignment = shouldApplyForSaleCTATextAlignment
            )

        val modularLeadFormDialogFragmentModel = ModularLeadFormDialogFragmentModel.create(
            listingDetail,
            userStore,
            settings,
            context,
            experimentationManager,
            lexParams,
            shouldApplyForSaleCTATextAlignment
        )

        // The addressLine falls back to the literal "N/A" when the location, address or line is
        // missing.
        return KeyFactsActivityModel(
            primaryKeyFacts = listingDetail.buildKeyFactsMap(context),
            additionalKeyFacts = listingDetail.buildLocationAndAdvertiserMap(context),
            categorizedFeatures = categorizedFeatureList,
            primaryCtaButtonText = primaryCTAButtonText,
            mlsId = listingDetail.getMlsId(),
            propertyIndex = listingDetail.getPropertyIndex(),
            neighborhood = neighborhoodName,
            primaryAdvertiser = listingDetail.getPrimaryAdvertiser(),
            secondaryAdvertiser = listingDetail.getSecondaryAdvertiser(),
            addressLine = listingDetail.location?.address?.line ?: "N/A",
            isNewPlanOrSpecHomeNonBDX = listingDetail.isNewPlanOrSpecHomeNonBDX(),
            propertyStatus = listingDetail.getPropertyStatus(),
            isLeadFormVisible = listingDetail.isLeadFormVisible(),
            isPostConnectionExperienceEligible = listingDetail.isPostConnectionExperienceEligible(),
            isNewPlanOrSpecHome = listingDetail.isNewPlanOrSpecHome(),
            isNotBuilderPurchasedProduct = listingDetail.isNotBuilderPurchasedProduct(),
            isFlipTheMarketEnabled = listingDetail.isFlipTheMarketEnabled(),
            modularLeadFormDialogFragmentModel = modularLeadFormDialogFragmentModel
        )
    }

    /**
     * Builds the key facts map for property details
     */
    private fun GetListingDetailQuery.Home.buildKeyFactsMap(context: Context): Map<String, String> {
        // Rows appear in insertion order: status first, then the price rows, property type and the
        // description fields.
        val facts = mutableMapOf<String, String>()

        // Listing Status (always available)
        val listingStatusLabel = context.getString(R.string.ldp_listing_status)
        // Listing status is added without any condition, so this map is never empty.
        val listingStatusValue = this.getListingStatusText(context)
        facts[listingStatusLabel] = listingStatusValue

        // Price per square foot
        if (!this.shouldHidePriceDetails()) {
            // The price-per-square-foot and days-on-market rows are added only when
            // shouldHidePriceDetails is false. For example, 245.7 is floored to "245" and then
            // placed into the template string.
            this.getPricePerSqftText()?.let { value ->
                val label = context.getString(R.string.ldp_price_per_square_foot)
                val formattedValue = context.getString(
                    R.string.ldp_price_per_square_foot_template,
                    value
                )
                facts[label] = formattedValue
            }

            // Days on market
            this.getDaysOnMarketText(context)?.let { value ->
                val label = context.getString(R.string.ldp_key_facts_days_on_realtor_dot_com)
                facts[label] = value
            }
        }

        // Property Type
        this.getPropertyType()?.let { value ->
            val label = context.getString(R.string.ldp_key_facts_property_type)
            // Added only when the description type matches a PropertyType constant and has a
            // non-blank display name.
            facts[label] = value
        }

        // Year Built (optional)
        this.description?.year_built?.let { year ->
            val label = context.getString(R.string.ldp_key_facts_year_built)
            facts[label] = year.toString()
        }

        // Style (optional)
        this.description?.styles?.firstOrNull()?.let { style ->
            val label = context.getString(R.string.ldp_key_facts_style)
            // Only the first style is shown; an empty styles list adds no row.
            facts[label] = style
        }

        // Pool (optional)
        this.description?.pool?.let { pool ->
            val label = context.getString(R.string.ldp_key_facts_pool)
            facts[label] = pool
        }

        // Garage (optional)
        this.description?.garage?.let { garage ->
            val label = context.getString(R.string.ldp_key_facts_garage)
            // The garage count both picks the plural form and fills the placeholder. For example,
            // 2 uses the "other" form with 2 in English.
            val formattedValue = context.resources.getQuantityString(
                R.plurals.ldp_key_facts_garage_plural,
                garage,
                garage,
            )
            facts[label] = formattedValue
        }

        // Stories (optional)
        this.description?.stories?.let { stories ->
            val label = context.getString(R.string.ldp_key_facts_stories)
            facts[label] = stories.toString()
        }

        // Heating (optional)
        this.description?.heating?.let { heating ->
            val label = context.getString(R.string.ldp_key_facts_heating)
            facts[label] = heating
        }

        // Cooling (optional)
        this.description?.cooling?.let { cooling ->
            val label = context.getString(R.string.ldp_key_facts_cooling)
            facts[label] = cooling
        }

        // Returns a read-only copy that keeps the insertion order, so later changes to facts do
        // not reach the caller.
        return facts.toMap()
    }

    /**
     * Builds the location and advertiser map
     */
    private fun GetListingDetailQuery.Home.buildLocationAndAdvertiserMap(context: Context): Map<String, String> {
        // Rows are added in order: last updated, neighborhood, MLS number, primary advertiser,
        // then secondary advertiser.
        val map = mutableMapOf<String, String>()

        // Last Updated (optional)
        this.getLastUpdatedText(context)?.let { value ->
            val label = context.getString(R.string.ldp_key_facts_updated)
            map[label] = value
        }

        // Neighborhood (optional)
        this.location?.neighborhoods?.firstOrNull()?.name?.let { name ->
            val label = context.getString(R.string.ldp_key_facts_neighborhood)
            // Looks only at the first neighborhood; if its name is null, no row is added even when
            // later neighborhoods are named.
            map[label] = name
        }

        // MLS Number (optional)
        this.getMlsId()?.let { mlsNumber ->
            val label = context.getString(R.string.ldp_key_facts_mls_number, "")
            map[label] = mlsNumber
        }

        // Primary Advertiser
        val primaryAdvertiser = this.getPrimaryAdvertiser()
        // The advertiser needs a non-null, non-blank name. The label resource is chosen by
        // AdvertiserRenderStrategy from the advertiser model.
        if (primaryAdvertiser?.name != null && primaryAdvertiser.name?.isNotBlank() == true) {
            val primaryLabel = context.getString(
                AdvertiserRenderStrategy.fromAdvertiserModel(primaryAdvertiser).labelResId,
                ""
            )
            map[primaryLabel] = primaryAdvertiser.name
        }

        // Secondary Advertiser - skip if same as primary
        val secondaryAdvertiser = this.getSecondaryAdvertiser()
        // The secondary row is skipped when its name equals the primary's. If both advertisers map
        // to the same label resource, this write replaces the primary row because the label is the
        // key.
        if (secondaryAdvertiser?.name != null &&
            secondaryAdvertiser.name?.isNotBlank() == true &&
            secondaryAdvertiser.name != primaryAdvertiser?.name
        ) {
            val secondaryLabel = context.getString(
                AdvertiserRenderStrategy.fromAdvertiserModel(secondaryAdvertiser).labelResId,
                ""
            )
            map[secondaryLabel] = secondaryAdvertiser.name
        }

        return map.toMap()
    }

    /**
     * With no last_update_date the result is null and the Last Updated row is left out.
     */
    private fun GetListingDetailQuery.Home.getLastUpdatedText(context: Context): String? {
        return this.last_update_date?.let { value ->
            TimeDisplayTextUtil.getLastUpdatedDisplayText(context, value)
        }
    }

    private fun GetListingDetailQuery.Home.getDaysOnMarketText(context: Context): String? {
        // list_date is passed through even when null; TimeDisplayTextUtil decides whether any text
        // comes back.
        return TimeDisplayTextUtil.formatDaysOnMarketText(context, this.list_date)
    }

    private fun GetListingDetailQuery.Home.getPricePerSqftText(): String? {
        // Null, zero or negative prices give null, so no row appears; positive values lose their
        // fraction.
        return this.price_per_sqft?.takeIf { it > 0 }?.let { floor(it).toInt().toString() }
    }

    private fun GetListingDetailQuery.Home.getPropertyType(): String? {
        // PropertyType.valueOf throws when the string is not an exact constant name. Catching
        // Throwable turns that, or any other failure, into null.
        val type = try {
            this.description?.type?.let { PropertyType.valueOf(it).displayName }
        } catch (_: Throwable) {
            null
        }
        // A blank display name is treated the same as a missing type.
        return if (type.isNullOrBlank()) null else type
    }
}
