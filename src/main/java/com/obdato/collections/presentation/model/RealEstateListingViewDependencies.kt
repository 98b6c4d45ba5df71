package com.obdato.collections.presentation.model

import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.javalib.timer.TimerManager
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.Lazy

/**
 * Groups all external dependencies required to configure a RealEstateListingView.
 */
data class RealEstateListingViewDependencies(
    val users: IUserStore,
    val settings: ISettings,
    val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    val recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter,
    val savedListingAdapter: RealEstateListingView.SavedListingAdapter,
    val srpLeadButtonAdapter: RealEstateListingView.SrpLeadButtonAdapter,
    val hiddenListingAdapter: RealEstateListingView.HiddenListingAdapter? = null,
    val srpShareButtonAdapter: RealEstateListingView.SrpShareButtonAdapter,
    val estimateMortgageAdapter: RealEstateListingView.EstimateMortgageAdapter,
    val postConnectionRepository: IPostConnectionRepository,
    val eventRepository: IEventRepository,
    val propertyNotesRepository: IPropertyNotesRepository,
    val networkManager: RDCNetworking,
    val iconFactory: Lazy<*>,
    val timerManager: TimerManager,
    val isRmnMode: Boolean = false,
)
