package com.belvelix.realtor.settings.domain.usecase

/**
 * Public resource for checking if feature flag for are you sure prompt is on/off
 */
interface GetAreYouSurePromptFeatureFlagUseCase {
    /**
     * Each call re-reads the flag rather than returning a stored value.
     */
    operator fun invoke(): Boolean
}
