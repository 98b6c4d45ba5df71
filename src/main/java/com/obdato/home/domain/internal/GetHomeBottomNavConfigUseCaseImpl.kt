/*
 * Builds the bottom navigation config from the RMN experience stream. On each emission,
 * postConnected selects the repository's item list, and the flow then switches to those items.
 * Each item is matched by id against the injected feature set, and items with no matching feature
 * are dropped.
 */
package com.obdato.home.domain.internal

import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.home.data.HomeBottomNavRepository
import com.obdato.home.data.internal.HomeBottomNavRepositoryImpl
import com.obdato.home.domain.GetHomeBottomNavConfigUseCase
import com.obdato.home.domain.model.HomeBottomNavConfig
import com.obdato.home.domain.model.HomeBottomNavItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class GetHomeBottomNavConfigUseCaseImpl @Inject constructor(
    private val bottomNavRepository: HomeBottomNavRepository,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val availableBottomNavFeatures: Set<@JvmSuppressWildcards HomeBottomNavFeature>,
) : GetHomeBottomNavConfigUseCase {

    /**
     * The cast in onEach requires the injected repository to be HomeBottomNavRepositoryImpl; with
     * any other implementation it throws ClassCastException on the first emission.
     */
    override operator fun invoke(): Flow<HomeBottomNavConfig> {
        return rmnExperienceUseCase
            .invoke()
            .onEach { rmnExperience ->
                (bottomNavRepository as HomeBottomNavRepositoryImpl)
                    .setRmnEnabled(rmnExperience.postConnected)
            }
            .flatMapLatest {
                // This runs after onEach for the same emission, so it captures the list just
                // selected, and flatMapLatest cancels the previous inner flow.
                bottomNavRepository.observeItems()
            }
            .map { items ->
                HomeBottomNavConfig(
                    items.mapNotNull { item ->
                        availableBottomNavFeatures.firstOrNull { feature ->
                            feature.type.id == item.featureId
                        }?.let { feature ->
                            val label =
                                item.labelOverride
                                    ?: feature.defaultBottomNavLabel
                            // The label falls back to the feature default, and the content
                            // description falls back to that label, so an item with no overrides
                            // uses the default label for both.
                            HomeBottomNavItem(
                                feature.type,
                                label,
                                feature.defaultBottomNavIcon,
                                item.contentDescriptionOverride ?: label,
                                feature.content,
                            )
                        }
                    },
                )
            }
    }
}
