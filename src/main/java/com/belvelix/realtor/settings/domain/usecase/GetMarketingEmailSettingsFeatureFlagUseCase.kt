package com.belvelix.realtor.settings.domain.usecase

/**
 * Public resource for checking if feature flag for marketing email settings
 */
interface GetMarketingEmailSettingsFeatureFlagUseCase {
    /**
     * Each call re-reads the flag rather than returning a stored value.
     */
    operator fun invoke(): Boolean
}
