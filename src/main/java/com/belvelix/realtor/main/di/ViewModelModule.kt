/*
 * Builds the adapter implementations that RealEstateListingView declares as nested interfaces,
 * wrapping injected dependencies in the default adapter classes. The providers are installed in
 * the singleton component but carry no scope annotation, so Dagger builds a new adapter on every
 * injection.
 */
package com.belvelix.realtor.main.di

import android.content.Context
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.realtor.adapter.DefaultEstimateMortgageAdapter
import com.belvelix.realtor.adapter.DefaultRecentlyViewedAdapter
import com.belvelix.realtor.adapter.DefaultSavedListingAdapter
import com.belvelix.realtor.di.LegacyRegistrationGate
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ViewModelModule {

  /**
   * Builds the mortgage-estimate adapter from the application context, so the adapter does not
   * hold on to any activity.
   */
  @Provides
  fun provideEstimateMortgageAdapter(
    @ApplicationContext context: Context?,
  ): RealEstateListingView.EstimateMortgageAdapter {
    return DefaultEstimateMortgageAdapter(context)
  }

  /**
   * Builds the recently-viewed adapter from the shared ViewedPropertiesManager, so it reads the
   * same viewed-property state as other users of that manager.
   */
  @Provides
  fun provideRecentlyViewedListingAdapter(
    viewedPropertiesManager: ViewedPropertiesManager,
  ): RealEstateListingView.RecentlyViewedListingAdapter {
    return DefaultRecentlyViewedAdapter(viewedPropertiesManager)
  }

  /**
   * Builds the saved-listing adapter from the given context, saved-listings manager, user store
   * and both registration-gate use cases. The gate lookup parameter carries the
   * LegacyRegistrationGate qualifier, so Dagger selects that qualified binding for it.
   */
  fun provideSavedListingAdapter(
    context: Context,
    savedListingsManager: SavedListingsManager,
    userStore: IUserStore,
    @LegacyRegistrationGate
    getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    trackRegistrationGateExposureEventUseCase: TrackRegistrationGateExposureEventUseCase,
  ): RealEstateListingView.SavedListingAdapter {
    return DefaultSavedListingAdapter(
      null,
      context = context,
      savedListingsManager = savedListingsManager,
      userStore = userStore,
      getRegistrationGateForSavedListingUseCase = getRegistrationGateForSavedListingUseCase,
      trackRegistrationGateExposureEventUseCase = trackRegistrationGateExposureEventUseCase,
    )
  }
}
