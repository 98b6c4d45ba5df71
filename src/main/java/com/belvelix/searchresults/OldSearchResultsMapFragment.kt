package com.belvelix.searchresults

import com.belvelix.androidlib.vm.RealEstateListingViewModel
import com.belvelix.functional.rdc_map.domain.usecase.GetGroupedPinLabelUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Map of the search results; SearchResultsMapFragment extends it. Holds the fields its members
 * injector sets.
 */
@AndroidEntryPoint
@Instrumented
open class OldSearchResultsMapFragment : Hilt_OldSearchResultsMapFragment() {

    @Inject
    lateinit var viewedPropertiesManager: ViewedPropertiesManager

    @Inject
    lateinit var experimentationManager: ExperimentationManager

    @Inject
    lateinit var getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase

    @Inject
    lateinit var getGroupedPinLabelUseCase: GetGroupedPinLabelUseCase

    @Inject
    lateinit var getRMNExperienceUseCase: RMNExperienceUseCase

    @Inject
    lateinit var realEstateListingViewModel: RealEstateListingViewModel

    @Inject
    lateinit var ldpNavigationUseCase: PropertyCardLDPNavigationUseCase
}
