package com.belvelix.searchresults

import com.belvelix.androidlib.vm.RealEstateListingViewModel
import com.belvelix.functional.rdc_map.domain.manager.MapStateManager
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * List of the search results. Holds the fields its members injector sets.
 */
@AndroidEntryPoint
@Instrumented
class SearchResultsListFragment : Hilt_SearchResultsListFragment() {

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var settings: ISettings

    @Inject
    internal lateinit var mapStateManager: MapStateManager

    @Inject
    lateinit var experimentationManager: ExperimentationManager

    @Inject
    lateinit var getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase

    @Inject
    lateinit var realEstateListingViewModel: RealEstateListingViewModel
}
