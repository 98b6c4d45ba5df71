package com.obdato.components.minimize_listing_provider.presentation.model

/**
 * UI state for the MinimizeListingProvider component.
 */
data class MinimizeListingProviderUiState(
    val agentName: String = "",
    val teamName: String = "",
    val agentPhone: String = "",
    val agentUrl: String? = null,
    val agentPhotoUrl: String? = null,
    val showRealtorBadge: Boolean = false,
    val licenseNumber: String = "",
    val officeName: String = "",
    val officePhone: String = "",
    val officeUrl: String? = null,
    val officePhotoUrl: String? = null,
    val sources: List<String> = emptyList(),
    val copyright: String = "",
    val crmlsDisclaimer: String = "",
    val isVisible: Boolean = false
) {
    /**
     * The factories take no input and share no state, and each call builds a fresh instance. None
     * of them sets agentPhotoUrl or officePhotoUrl, so both stay null in every state built here.
     */
    companion object {
        /**
         * Creates an empty/invisible state.
         */
        fun empty(): MinimizeListingProviderUiState {
            // Passing isVisible = false repeats the default, so the result equals
            // MinimizeListingProviderUiState(), with all text empty and all links null.
            return MinimizeListingProviderUiState(
                isVisible = false
            )
        }

        /**
         * Creates a preview state for For Sale listings.
         */
        fun forSalePreview(): MinimizeListingProviderUiState {
            // Fills agent and office details with one combined source line, but leaves agentPhone
            // empty, officeUrl null and teamName blank, so it is a visible state with gaps on both
            // the agent side and the office side.
            return MinimizeListingProviderUiState(
                agentName = "Dana Whitfield",
                agentPhone = "",
                agentUrl = "https://example.com/agent/dana-whitfield",
                showRealtorBadge = true,
                licenseNumber = "#10987654321",
                officeName = "Dana Whitfield Real Estate Group",
                officePhone = "(210) 555-0142",
                officeUrl = null,
                sources = listOf(
                    "Source: CRMLS Property ID: 2299259 Austin Property ID: 2299259"
                ),
                copyright = "© 2021, Austin Board of REALTORS®, Inc., All Rights Reserved.",
                isVisible = true
            )
        }

        /**
         * Creates a preview state with a CRMLS source, copyright and disclaimer footer text.
         */
        fun forSalePreviewCRMLSComponent(): MinimizeListingProviderUiState {
            // Office-only sample: agentName and licenseNumber stay empty, yet an agentUrl is still
            // set. It is the only factory that fills crmlsDisclaimer, so it is the one that
            // carries long footer text.
            return MinimizeListingProviderUiState(
                agentName = "",
                agentPhone = "",
                agentUrl = "https://example.com/agent/dana-whitfield",
                showRealtorBadge = true,
                licenseNumber = "",
                officeName = "All California Brokerage, Inc.",
                officePhone = "(210) 555-0142",
                officeUrl = null,
                sources = listOf("Source: CRMLS Property ID: 2299259"),
                copyright = "© 2021, California Regional Multiple Listing Service, Inc. All Rights Reserved.",
                crmlsDisclaimer = "Based on information from California Regional Multiple Listing Service, Inc. as of 12/05/2025 and/or other sources. All data, including all measurements and calculations of area, is obtained from various sources and has not been, and will not be, verified by broker or MLS. All information should be independently reviewed and verified for accuracy. Properties may or may not be listed by the office/agent presenting the information. Any amount of compensation or commission stated is made only to participants of CRMLS or an MLS that has entered into a datashare agreement with CRMLS.",
                isVisible = true
            )
        }

        /**
         * Creates a minimal preview state (minimal information).
         */
        fun forSalePreviewMinimal(): MinimizeListingProviderUiState {
            // Only agentName, officeName and isVisible carry values. sources is empty,
            // showRealtorBadge stays false and every URL is null, which makes this the
            // least-filled visible state.
            return MinimizeListingProviderUiState(
                agentName = "John Smith",
                licenseNumber = "",
                officeName = "Smith Realty",
                officePhone = "",
                sources = emptyList(),
                copyright = "",
                isVisible = true
            )
        }

        /**
         * Creates a preview state with multiple source types.
         */
        fun forSalePreviewMultipleSources(): MinimizeListingProviderUiState {
            // Spreads source data across three list entries instead of one combined string and
            // sets teamName, while agentPhone stays empty and officeUrl stays null.
            return MinimizeListingProviderUiState(
                agentName = "Michael Chen",
                teamName = "Chen & Associates",
                agentUrl = "https://example.com/agent/michael-chen",
                showRealtorBadge = true,
                licenseNumber = "#98765432",
                officeName = "Bay Area Realty",
                officePhone = "(650) 555-9999",
                sources = listOf(
                    "MLS: CCAR",
                    "Listing #: 98765432",
                    "Data Source: CCRMLS"
                ),
                copyright = "© 2024 California Regional MLS",
                isVisible = true
            )
        }

        /**
         * Creates a preview state with linked agent and office names.
         */
        fun forSalePreviewWithLinks(): MinimizeListingProviderUiState {
            // This is the only factory where both agentUrl and officeUrl are non-null and both
            // phone numbers are set, so every agent and office text field is filled.
            return MinimizeListingProviderUiState(
                agentName = "Sarah Johnson",
                teamName = "The Johnson Group",
                agentPhone = "(415) 555-0100",
                agentUrl = "https://example.com/agent/sarah-johnson",
                showRealtorBadge = true,
                licenseNumber = "#12345678",
                officeName = "Compass Real Estate",
                officePhone = "(415) 555-1234",
                officeUrl = "https://example.com/compass",
                sources = listOf(
                    "MLS: SFAR",
                    "Listing #: 12345678"
                ),
                copyright = "© 2024 San Francisco Association of REALTORS®",
                isVisible = true
            )
        }
    }
}
