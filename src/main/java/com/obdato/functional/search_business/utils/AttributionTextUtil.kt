/*
 * Chooses the attribution label for a search listing: rental listings go through an ordered chain
 * of source checks, and all others are decided by the type of their first branding entry. Each
 * branch picks an advertiser type, a name and a verified flag. buildAttributionModel turns these
 * into a localized title inside a rent or buy/sold model and takes the promotion state from the
 * property. The private SearchProperty extensions read mlsSource, flags, advertisers, products and
 * propertyDetails to choose the branch and the name, and the application context is used only to
 * format the label string.
 */
package com.obdato.functional.search_business.utils

import android.content.Context
import com.belvelix.realtor.common.ui.components.uimodels.AttributionDataModel
import com.belvelix.realtor.common.ui.components.uimodels.AttributionTextModel
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType
import com.obdato.functional.search_business.R
import com.obdato.feature.search.domain.utils.brokerCodes
import com.obdato.feature.search.domain.utils.rentalsCostModels
import com.obdato.feature.search.domain.utils.verifiedLabels
import com.obdato.functional.search_business.data.model.AdvertiserType
import com.obdato.functional.search_business.domain.model.SearchBrandingType
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.extensions.hasSearchPromotion
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AttributionTextUtil @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun getAttributionText(searchProperty: SearchProperty): AttributionTextModel {
        return if (searchProperty.propertyStatus == SearchPropertyStatus.FOR_RENT) {
            buildRentAttribution(searchProperty)
        } else {
            buildBrandingAttribution(searchProperty)
        }
    }

    /**
     * Only the first branding entry counts. OFFICE gives a BROKER label with the brand name. The
     * six other listed types give a BUILDER label only for plan listings outside BDXF or for
     * new-home sources, using the MLS source name when the brand name is null. Anything else,
     * including no branding, gives the default model.
     */
    private fun buildBrandingAttribution(searchProperty: SearchProperty): AttributionTextModel {
        val brand = searchProperty.branding?.firstOrNull()

        return when (brand?.type) {
            SearchBrandingType.OFFICE -> searchProperty.buildAttributionModel(
                propertyStatus = searchProperty.propertyStatus,
                type = AdvertiserType.BROKER,
                brand.name,
                false
            )

            SearchBrandingType.BROKER, SearchBrandingType.AGENT, SearchBrandingType.CORPORATION,
            SearchBrandingType.BUILDER, SearchBrandingType.MANAGEMENT, SearchBrandingType.COMMUNITY -> if (searchProperty.isNonBdxfFlagged() || searchProperty.isNewHomeSource()) {
                searchProperty.buildAttributionModel(
                    propertyStatus = searchProperty.propertyStatus,
                    type = AdvertiserType.BUILDER,
                    brand.name ?: searchProperty.mlsSource?.name,
                    false
                )
            } else {
                return AttributionTextModel.DefaultAttributionTextModel
            }

            else -> AttributionTextModel.DefaultAttributionTextModel
        }
    }

    /**
     * Checks run in order and the first match wins, so a premium or PMS-product listing is
     * labelled as manager even if its source is also AVAL or MLS. PMS and ZILL listings are marked
     * verified, AVAL only with a detail match, and MLS when its mlsId is outside brokerCodes.
     */
    private fun buildRentAttribution(searchProperty: SearchProperty): AttributionTextModel {
        return when {
            searchProperty.isPmsLeadSource() -> searchProperty.buildAttributionModel(
                propertyStatus = searchProperty.propertyStatus,
                type = AdvertiserType.MANAGER,
                searchProperty.findManagementAdvertiserName(),
                true
            )

            searchProperty.isIlsFeatured() -> searchProperty.buildAttributionModel(
                propertyStatus = searchProperty.propertyStatus,
                type = AdvertiserType.PROVIDER,
                searchProperty.getSourceName(),
                false
            )

            searchProperty.isAvalMls() -> searchProperty.buildAttributionModel(
                propertyStatus = searchProperty.propertyStatus,
                type = AdvertiserType.PROVIDER,
                searchProperty.getSourceName(),
                searchProperty.hasDetailMatch()
            )

            searchProperty.isMlsSource() -> searchProperty.buildAttributionModel(
                propertyStatus = searchProperty.propertyStatus,
                type = AdvertiserType.BROKER,
                searchProperty.findAdvertiserName(),
                searchProperty.isUnlistedSource()
            )

            searchProperty.isZillowSource() -> searchProperty.buildAttributionModel(
                propertyStatus = searchProperty.propertyStatus,
                type = AdvertiserType.MANAGER,
                searchProperty.findManagementAdvertiserName(),
                true
            )

            else -> searchProperty.buildAttributionModel(
                propertyStatus = searchProperty.propertyStatus,
                type = AdvertiserType.MANAGER,
                searchProperty.findManagementAdvertiserName(),
                false
            )
        }
    }

    // Maps advertiser type -> localized label and wraps it in the model matching the property status
    private fun SearchProperty.buildAttributionModel(
        propertyStatus: SearchPropertyStatus?,
        type: AdvertiserType,
        name: String?,
        isVerified: Boolean
    ): AttributionTextModel {
        // Each advertiser type has its own string resource, which takes the name as its format
        // argument.
        val labelRes = when (type) {
            AdvertiserType.BROKER -> R.string.V
            AdvertiserType.PROVIDER -> R.string.Y
            AdvertiserType.MANAGER -> R.string.X
            AdvertiserType.BUILDER -> R.string.W
        }
        // A null name leaves the title empty, so shouldShow becomes false and the label is hidden,
        // although a model is still returned.
        val attributionName = name?.let { context.getString(labelRes, it) } ?: ""
        val attributionDataModel = AttributionDataModel(
            shouldShow = attributionName.isNotBlank(),
            title = attributionName,
            isVerified = isVerified,
            isPromoted = hasSearchPromotion
        )

        // getAttributionText sends only FOR_RENT properties down the rent path, so rent results
        // always get the rent wrapper and branding results get the buy/sold wrapper.
        return if (propertyStatus == SearchPropertyStatus.FOR_RENT) {
            AttributionTextModel.RentAttributionTextModel(data = attributionDataModel)
        } else {
            AttributionTextModel.BuyAndSoldAttributionTextModel(
                data = attributionDataModel
            )
        }
    }

    private fun SearchProperty.isAvalMls(): Boolean {
        // Because "AVAL" is not null, a missing source or mlsId compares as false here.
        return mlsSource?.mlsId.equals("AVAL", ignoreCase = true)
    }

    private fun SearchProperty.isIlsFeatured(): Boolean {
        val mlsSourceId = mlsSource?.mlsId
        // A missing mlsId falls back to UNKNOWN before the featured check.
        val ilsType = mlsSourceId?.let {
            InternetListingServiceType.toILSType(it)
        } ?: InternetListingServiceType.UNKNOWN
        return InternetListingServiceType.xIsIlsFeatured(ilsType)
    }

    private fun SearchProperty.isZillowSource(): Boolean {
        return mlsSource?.mlsId.equals("ZILL", ignoreCase = true)
    }

    /**
     * A premium LDP flag wins outright. Otherwise the feed type name must be PMS, and the first
     * product must contain one of the first two rentalsCostModels entries.
     */
    private fun SearchProperty.isPmsLeadSource(): Boolean {
        if (leadAttributes?.isPremiumLdp == true) {
            return true
        }
        // The elvis returns false when the feed type name is null. The let body returns false for
        // a non-PMS name and otherwise yields Unit, so execution continues to the product check.
        mlsSource?.feedType?.name?.let {
            if (!it.equals("PMS", ignoreCase = true)) {
                return false
            }
        } ?: return false
        return products?.firstOrNull()?.let { product ->
            product.contains(rentalsCostModels[0]) || product.contains(rentalsCostModels[1])
        } ?: false
    }

    private fun SearchProperty.isMlsSource(): Boolean {
        return mlsSource?.type?.name.equals("mls", ignoreCase = true)
    }

    private fun SearchProperty.isNewHomeSource(): Boolean {
        // All three must hold: the type is new_home, and both planId and mlsId are non-blank.
        return mlsSource?.type?.name.equals("new_home", ignoreCase = true) &&
                !mlsSource?.planId.isNullOrBlank() &&
                !mlsSource?.mlsId.isNullOrBlank()
    }

    private fun SearchProperty.isNonBdxfFlagged(): Boolean {
        // A plan flag alone is not enough, because a BDXF mlsId excludes the listing; a null mlsId
        // passes, since null does not equal BDXF.
        return flags?.isPlan == true && !mlsSource?.mlsId.equals("BDXF", ignoreCase = true)
    }

    private fun SearchProperty.findAdvertiserName(): String? {
        // Takes the officeName of the advertiser whose name matches the first agent name, ignoring
        // case. If there is no agent name, no match, or a null officeName, it falls back to the
        // first advertiser's officeName.
        return (mlsSource?.agentNames?.firstOrNull() as? String)?.let { agentName ->
            advertisers?.find { it?.name.equals(agentName, ignoreCase = true) }?.officeName
        } ?: advertisers?.firstOrNull()?.officeName
    }

    private fun SearchProperty.isUnlistedSource(): Boolean {
        // No mlsId means not unlisted; any other id outside brokerCodes counts, and the result
        // becomes the verified flag for MLS rentals.
        val id = mlsSource?.mlsId ?: return false
        return id !in brokerCodes
    }

    private fun SearchProperty.getSourceName(): String? {
        return mlsSource?.name
    }

    private fun SearchProperty.findManagementAdvertiserName(): String? {
        // Returns null when no advertiser's type is MANAGEMENT, which leaves the title blank and
        // hides the label.
        return advertisers?.find {
            it?.type?.name?.equals("MANAGEMENT", ignoreCase = true) == true
        }?.officeName
    }

    private fun SearchProperty.hasDetailMatch(): Boolean {
        // True on the first detail whose category equals verifiedLabels[0] and whose text contains
        // verifiedLabels[1].
        propertyDetails?.forEach { list ->
            if (list?.category == verifiedLabels[0] && list.text?.contains(verifiedLabels[1]) == true) {
                return true
            }
        }
        // Null propertyDetails, or no matching entry, gives false.
        return false
    }
}
