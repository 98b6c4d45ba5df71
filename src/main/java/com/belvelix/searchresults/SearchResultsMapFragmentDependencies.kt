/*
 * Bundles the injected services that the search results map fragment reads, so a single injected
 * field carries all of them. Dagger builds it through the @Inject constructor.
 */
package com.belvelix.searchresults

import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.network.RDCNetworking
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.javalib.timer.TimerManager
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.component.realanswers.domain.usecase.ObserveRealAnswersEnabledUseCase
import dagger.Lazy
import javax.inject.Inject

class SearchResultsMapFragmentDependencies @Inject constructor(
    val iconFactory: Lazy<IconFactory>,
    val networkManager: RDCNetworking,
    val userStore: IUserStore,
    val settings: ISettings,
    val postConnectionRepository: IPostConnectionRepository,
    val eventRepository: IEventRepository,
    val timerManager: TimerManager,
    val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    val observeRealAnswersEnabledUseCase: ObserveRealAnswersEnabledUseCase,
)
