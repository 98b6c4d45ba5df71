/*
 * Returns one of two autocomplete tab bar configs, choosing by the AI search feature flag. All
 * three collaborators are injected, so which concrete configs are used depends on how the object
 * is built.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarConfig
import com.obdato.functional.search_business.domain.usecase.ai_search.GetAiSearchFeatureFlagUseCase

/**
 * Aggregate config chooser for Autocomplete Tab bar based on the feature flag retrieved
 */
class AggregateGetAutoCompleteTabBarConfigUseCaseImpl(
    private val getAiSearchFeatureFlagUseCase: GetAiSearchFeatureFlagUseCase,
    private val defaultTabBarConfig: GetAutoCompleteTabBarConfigUseCase,
    private val aiSearchTabBarConfig: GetAutoCompleteTabBarConfigUseCase
): GetAutoCompleteTabBarConfigUseCase {

    /**
     * The flag is read again on every call and the result is not cached, so a flag change shows up
     * on the next invoke.
     */
    override fun invoke(): SearchLocationAutoCompleteTabBarConfig =
        if (getAiSearchFeatureFlagUseCase.invoke()) {
            aiSearchTabBarConfig.invoke()
        } else {
            defaultTabBarConfig.invoke()
        }
}
