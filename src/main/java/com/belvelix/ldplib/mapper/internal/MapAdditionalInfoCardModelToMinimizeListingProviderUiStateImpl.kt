/*
 * Builds the minimized listing-provider UI state from an additional-info card model, with agent
 * fields from the branding agent and office fields from the branding agent office. Missing names,
 * phones, licenses and disclaimer become empty strings, while URLs stay nullable, and the state is
 * always marked visible.
 */
package com.belvelix.ldplib.mapper.internal

import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel
import com.belvelix.ldplib.mapper.MapAdditionalInfoCardModelToMinimizeListingProviderUiState
import com.obdato.components.minimize_listing_provider.presentation.model.MinimizeListingProviderUiState
import com.obdato.designsystems.ui.utils.formatPhoneNumber

/**
 * Internal implementation of [MapAdditionalInfoCardModelToMinimizeListingProviderUiState].
 * Maps data from [com.belvelix.ldplib.domain.model.AdditionalInfoCardModel] to [com.obdato.components.minimize_listing_provider.presentation.model.MinimizeListingProviderUiState].
 */
internal class MapAdditionalInfoCardModelToMinimizeListingProviderUiStateImpl :
    MapAdditionalInfoCardModelToMinimizeListingProviderUiState {
    companion object {
    }

    /**
     * Null or empty input gives ""; "123" becomes "#123", while a value that already contains #,
     * such as "CA#9", is kept unchanged.
     */
    private fun formatLicense(license: String?): String {
        if (license.isNullOrEmpty()) {
            return ""
        }
        return if (license.contains("#")) license else "#$license"
    }

    /**
     * Null or empty input returns "" without calling formatPhoneNumber.
     */
    private fun formatPhone(phone: String?): String {
        if (phone.isNullOrEmpty()) {
            return ""
        }
        // Non-breaking hyphens keep the number on one line.
        return formatPhoneNumber(phone, true).replace(
            "-",
            "\u2011"
        )
    }

    override fun map(
        model: AdditionalInfoCardModel
    ): MinimizeListingProviderUiState {
        val agent = model.brandingAgent
        val office = model.brandingAgentOffice

        return MinimizeListingProviderUiState(
            agentName = agent?.name.orEmpty(),
            agentPhone = formatPhone(agent?.phone),
            agentUrl = agent?.agentUrl,
            agentPhotoUrl = agent?.photoUrl,
            showRealtorBadge = agent?.showRealtorLogo ?: false,
            licenseNumber = formatLicense(agent?.stateLicense),
            officeName = office?.name.orEmpty(),
            officePhone = formatPhone(office?.phone),
            officeUrl = office?.agentUrl,
            officePhotoUrl = office?.photoUrl,
            sources = model.sources.mapNotNull { entry ->
                val key = entry.key
                val value = entry.value
                // Source entries lacking a key or value are left out, so key "A" with value "7"
                // becomes "A: 7".
                if (key != null && value != null) "$key: $value" else null
            },
            copyright = model.disclaimer.orEmpty(),
            crmlsDisclaimer = model.crmlsDisclaimer,
            isVisible = true
        )
    }
}
