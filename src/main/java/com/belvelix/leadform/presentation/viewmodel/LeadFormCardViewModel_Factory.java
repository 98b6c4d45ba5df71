/*
 * Builds LeadFormCardViewModel objects for Dagger from two providers, one for LeadFormDataMapper
 * and one for TrackTfnPhoneDisplayedUseCase. Callers get the factory through create, which stores
 * both providers. Each get call then asks both providers for a value and passes the values to
 * newInstance, which calls the view model constructor. The factory keeps no state besides the two
 * providers.
 */
package com.belvelix.leadform.presentation.viewmodel;

import com.belvelix.foundation.analytics.domain.new_homes.TrackTfnPhoneDisplayedUseCase;
import com.belvelix.leadform.util.LeadFormDataMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeadFormCardViewModel_Factory implements Factory<LeadFormCardViewModel> {
  private final Provider<LeadFormDataMapper> leadFormDataMapperProvider;

  private final Provider<TrackTfnPhoneDisplayedUseCase> trackTfnPhoneDisplayedUseCaseProvider;

  private LeadFormCardViewModel_Factory(
      Provider<LeadFormDataMapper> leadFormDataMapperProvider,
      Provider<TrackTfnPhoneDisplayedUseCase> trackTfnPhoneDisplayedUseCaseProvider) {
    this.leadFormDataMapperProvider = leadFormDataMapperProvider;
    this.trackTfnPhoneDisplayedUseCaseProvider = trackTfnPhoneDisplayedUseCaseProvider;
  }

  @Override
  public LeadFormCardViewModel get() {
    // Both providers are read on every call, in constructor-argument order, so this factory never
    // caches a view model; whether the dependencies are shared is up to the providers.
    return newInstance(leadFormDataMapperProvider.get(), trackTfnPhoneDisplayedUseCaseProvider.get());
  }

  /**
   * Private constructor plus static create means instances only come from here, wrapping whatever
   * providers the caller passes.
   */
  public static LeadFormCardViewModel_Factory create(
      Provider<LeadFormDataMapper> leadFormDataMapperProvider,
      Provider<TrackTfnPhoneDisplayedUseCase> trackTfnPhoneDisplayedUseCaseProvider) {
    return new LeadFormCardViewModel_Factory(leadFormDataMapperProvider, trackTfnPhoneDisplayedUseCaseProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the view model without going
   * through providers.
   */
  public static LeadFormCardViewModel newInstance(LeadFormDataMapper leadFormDataMapper,
      TrackTfnPhoneDisplayedUseCase trackTfnPhoneDisplayedUseCase) {
    return new LeadFormCardViewModel(leadFormDataMapper, trackTfnPhoneDisplayedUseCase);
  }
}
