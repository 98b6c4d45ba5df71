/*
 * Turns a SearchProperty into an AttributionTextModel by choosing an advertiser type, an
 * advertiser name and a verified flag. buildAttribution is the public entry point. FOR_RENT
 * properties go through attributionForListing, which tests an ordered chain of source predicates.
 * Every other status goes through attributionFromBranding, which looks only at the first branding
 * entry. Both paths end in buildAttributionModel, which formats the label from a string resource
 * and picks the model subtype from the status. The Context is used only to resolve those string
 * resources.
 */
package com.obdato.feature.search.presentation.util

import android.content.Context

import com.belvelix.realtor.common.ui.components.uimodels.AttributionDataModel
import com.belvelix.realtor.common.ui.components.uimodels.AttributionTextModel
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType
import com.obdato.feature.search.R
import com.obdato.feature.search.domain.utils.brokerCodes
import com.obdato.feature.search.domain.utils.rentalsCostModels
import com.obdato.feature.search.domain.utils.verifiedLabels
import com.obdato.feature.search.presentation.model.AdvertiserType
import com.obdato.functional.search_business.domain.model.SearchBrandingType
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

class AttributionTextUtil(private val context: Context) {

    /**
     * Prefers the advertiser whose id matches the first source advertiser id, ignoring case. It
     * falls back to the first advertiser's name, which may itself be null, when there is no id, no
     * match or the match has no name. Example: advertiserIds ["a1"] and advertisers [{id "X"}, {id
     * "A1", name "N"}] give "N".
     */
    private fun findMlsAdvertiserName(searchProperty: SearchProperty): String? {
        val source = searchProperty.source
        // The `return it` inside the lambda is a non-local return, so a matched name exits the
        // whole function and skips the fallback.
        source?.advertiserIds?.firstOrNull()?.let { sourceName ->
            searchProperty.advertisers
                ?.find { it?.id.equals(sourceName, ignoreCase = true) }
                ?.name
                ?.let { return it }
        }
        return searchProperty.advertisers?.firstOrNull()?.name
    }

    private fun getSourceName(searchProperty: SearchProperty): String? {
        return searchProperty.source?.name
    }

    /**
     * Returns null when advertisers is null, no advertiser's type name equals MANAGEMENT ignoring
     * case, or the match has no name.
     */
    private fun findManagementAdvertiserName(searchProperty: SearchProperty): String? {
        return searchProperty.advertisers
            ?.firstOrNull {
                it?.type?.name?.equals("MANAGEMENT", ignoreCase = true) == true
            }
            ?.name
    }

    private fun isAvalSource(searchProperty: SearchProperty): Boolean =
        searchProperty.source?.id?.equals("AVAL", ignoreCase = true) == true

    /**
     * Both the category and the value come from fixed positions in verifiedLabels, and null
     * details yield false.
     */
    private fun hasSpecificDetail(searchProperty: SearchProperty): Boolean =
        searchProperty.details
            ?.any { property ->
                property?.category == verifiedLabels[0]
                        && property.values?.contains(verifiedLabels[1]) == true
            }
            ?: false

    /**
     * A missing source id yields false; otherwise the result is true only when the id is absent
     * from brokerCodes.
     */
    private fun isUnlistedSource(searchProperty: SearchProperty): Boolean =
        searchProperty.source?.id?.let { !brokerCodes.contains(it) } ?: false

    private fun isIlsFeatured(searchProperty: SearchProperty): Boolean {
        // A missing source id is mapped to UNKNOWN, so the featured check always receives a
        // concrete type.
        val sourceType = searchProperty.source?.id?.let(InternetListingServiceType.Companion::toILSType)
            ?: InternetListingServiceType.UNKNOWN
        return InternetListingServiceType.xIsIlsFeatured(sourceType)
    }

    private fun isMlsSource(searchProperty: SearchProperty): Boolean =
        searchProperty.source?.type?.name?.equals("mls", ignoreCase = true) == true

    /**
     * Both conditions must hold: the new-construction flag must be true and the source id must
     * equal BDXF ignoring case.
     */
    private fun isBdxfSource(searchProperty: SearchProperty): Boolean =
        searchProperty.flags?.isNewConstruction == true &&
                searchProperty.source?.id?.equals("BDXF", ignoreCase = true) == true

    private fun isZillowSource(searchProperty: SearchProperty): Boolean =
        searchProperty.source?.id?.equals("ZILL", ignoreCase = true) == true

    /**
     * Requires the new_home source type together with a non-blank listingId and a non-blank id,
     * and a null source fails every check.
     */
    private fun isNewHomeSource(searchProperty: SearchProperty): Boolean {
        val source = searchProperty.source
        return source?.type?.name?.equals("new_home", ignoreCase = true) == true &&
                source?.listingId?.isNotBlank() == true &&
                source?.id?.isNotBlank() == true
    }

    /**
     * A managed lead attribute alone is enough. Otherwise only a PMS feed qualifies, and then only
     * when its first tag contains one of the first two rentalsCostModels entries. Null or empty
     * tags give false.
     */
    private fun isPmsManaged(searchProperty: SearchProperty): Boolean {
        val attribute = searchProperty.leadAttribute
        if (attribute?.isManaged == true) {
            return true
        }

        if (searchProperty.source?.feedType?.name?.equals("PMS", ignoreCase = true) == true) {
            val details = searchProperty.tags ?: return false
            val detailValue1 = details.firstOrNull() ?: return false

            return detailValue1.contains(rentalsCostModels[0]) ||
                    detailValue1.contains(rentalsCostModels[1])
        }

        return false
    }

    private fun buildAttributionModel(
        searchProperty: SearchProperty,
        propertyStatus: SearchPropertyStatus?,
        type: AdvertiserType,
        name: String?,
        isVerified: Boolean
    ): AttributionTextModel {
        // A null name produces an empty label, which makes isMarketed false.
        val advertiserString = buildAdvertiserLabel(name, type)
        val attributionData = AttributionDataModel(
            isMarketed = advertiserString.isNotBlank(),
            agentBrokerText = advertiserString,
            isAgentOrBrokerVerified = isVerified,
            hasOfficeInfo = !searchProperty.officeInfo.isNullOrEmpty()

        )

        // The status, not the advertiser type, selects the subtype. Any other status, including
        // null, returns DefaultAttributionTextModel and discards the built attributionData.
        return when (propertyStatus) {
            SearchPropertyStatus.FOR_RENT -> AttributionTextModel.RentAttributionTextModel(attributionData)
            SearchPropertyStatus.FOR_SALE -> AttributionTextModel.BuyAttributionTextModel(attributionData)
            SearchPropertyStatus.SOLD -> AttributionTextModel.JustSoldAttributionTextModel(attributionData)
            else -> AttributionTextModel.DefaultAttributionTextModel
        }
    }

    private fun buildAdvertiserLabel(
        name: String?,
        type: AdvertiserType
    ): String {
        // The when is exhaustive over AdvertiserType, so adding an enum value forces a new
        // template branch here.
        val templateRes = when (type) {
            AdvertiserType.BROKER -> R.string.listd_by
            AdvertiserType.PROVIDER -> R.string.prvd_by
            AdvertiserType.MANAGER -> R.string.mgd_by
            AdvertiserType.BUILDER -> R.string.builtby
        }

        // The name fills the template's format argument. A null name gives an empty string rather
        // than the bare template.
        return name?.let { context.getString(templateRes, it) } ?: ""
    }

    private fun attributionFromBranding(searchProperty: SearchProperty): AttributionTextModel {
        // Only the first branding entry is considered, so null or empty branding falls through to
        // the default model.
        val primaryBranding = searchProperty.branding?.firstOrNull()
        return when (primaryBranding?.type) {
            // An OFFICE branding is shown as a broker label and is never marked verified.
            SearchBrandingType.OFFICE -> buildAttributionModel(
                searchProperty,
                searchProperty.status,
                AdvertiserType.BROKER,
                primaryBranding.name,
                false
            )

            SearchBrandingType.AGENT,
            SearchBrandingType.BROKER,
            SearchBrandingType.BUILDER,
            SearchBrandingType.COMMUNITY,
            SearchBrandingType.CORPORATION,
            SearchBrandingType.MANAGEMENT -> {
                // The remaining branding types produce an attribution only for BDXF or new-home
                // sources. The builder name falls back to the source name when the branding has
                // none.
                if (isBdxfSource(searchProperty) || isNewHomeSource(searchProperty)) {
                    buildAttributionModel(
                        searchProperty,
                        searchProperty.status,
                        AdvertiserType.BUILDER,
                        primaryBranding.name ?: searchProperty.source?.name,
                        false
                    )
                } else AttributionTextModel.DefaultAttributionTextModel
            }

            else -> AttributionTextModel.DefaultAttributionTextModel
        }
    }

    /**
     * The branches are tested in order and the first match wins. For example, a PMS-managed
     * listing from an MLS source gets the verified manager label, not the broker one. The only
     * caller passes FOR_RENT properties, so each branch here yields a RentAttributionTextModel.
     */
    private fun attributionForListing(searchProperty: SearchProperty): AttributionTextModel =
        when {
            isPmsManaged(searchProperty) -> buildAttributionModel(
                searchProperty,
                searchProperty.status,
                AdvertiserType.MANAGER,
                findManagementAdvertiserName(searchProperty),
                true
            )

            isIlsFeatured(searchProperty) -> buildAttributionModel(
                searchProperty,
                searchProperty.status,
                AdvertiserType.PROVIDER,
                getSourceName(searchProperty),
                false
            )

            // For this source, the verified flag comes from the detail check rather than a
            // constant.
            isAvalSource(searchProperty) -> buildAttributionModel(
                searchProperty,
                searchProperty.status,
                AdvertiserType.PROVIDER,
                getSourceName(searchProperty),
                hasSpecificDetail(searchProperty)
            )

            isMlsSource(searchProperty) -> {
                buildAttributionModel(
                    searchProperty,
                    searchProperty.status,
                    AdvertiserType.BROKER,
                    findMlsAdvertiserName(searchProperty),
                    isUnlistedSource(searchProperty)
                )
            }

            isZillowSource(searchProperty) -> buildAttributionModel(
                searchProperty,
                searchProperty.status,
                AdvertiserType.MANAGER,
                findManagementAdvertiserName(searchProperty),
                true
            )

            else -> buildAttributionModel(
                searchProperty,
                searchProperty.status,
                AdvertiserType.MANAGER,
                findManagementAdvertiserName(searchProperty),
                false
            )
        }

    /**
     * Since FOR_RENT is routed to the listing path, the branding path never receives FOR_RENT. Its
     * results are therefore only Buy, JustSold or Default models.
     */
    fun buildAttribution(searchProperty: SearchProperty): AttributionTextModel {
        val status = searchProperty.status

        // FOR_RENT is handled specially; all other statuses fall back to branding
        return if (status == SearchPropertyStatus.FOR_RENT) {
            attributionForListing(searchProperty)
        } else {
            attributionFromBranding(searchProperty)
        }
    }

}
