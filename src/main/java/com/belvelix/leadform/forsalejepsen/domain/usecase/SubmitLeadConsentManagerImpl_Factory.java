/*
 * A Dagger factory that assembles SubmitLeadConsentManagerImpl from five dependencies: three use
 * cases, a CoroutineDispatcher and a contacted-listing use case. The constructor stores a provider
 * for each dependency. Each get call then resolves all five providers and passes the results to
 * newInstance. Because the factory captures its providers, create builds a new factory every time
 * instead of returning a shared holder instance.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class SubmitLeadConsentManagerImpl_Factory implements Factory<SubmitLeadConsentManagerImpl> {
  /**
   * The factory stores providers rather than resolved objects, so nothing is looked up until get
   * runs, and each get call asks every provider again.
   */
  private final Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider;

  private final Provider<SubmitInquiryConsentUseCase> submitInquiryConsentUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SendLeadTrackingEventUseCase> leadTrackingUseCaseProvider;

  private final Provider<SaveContactedListingUseCase> saveContactedListingUseCaseProvider;

  public SubmitLeadConsentManagerImpl_Factory(Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider,
      Provider<SubmitInquiryConsentUseCase> submitInquiryConsentUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SendLeadTrackingEventUseCase> leadTrackingUseCaseProvider,
      Provider<SaveContactedListingUseCase> saveContactedListingUseCaseProvider) {
    this.saveUserDataUseCaseProvider = saveUserDataUseCaseProvider;
    this.submitInquiryConsentUseCaseProvider = submitInquiryConsentUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.leadTrackingUseCaseProvider = leadTrackingUseCaseProvider;
    this.saveContactedListingUseCaseProvider = saveContactedListingUseCaseProvider;
  }

  @Override
  public SubmitLeadConsentManagerImpl get() {
    // The providers are resolved in constructor-parameter order on every call, so each call yields
    // a new manager. Whether the underlying use cases are shared depends on the scope each
    // provider was bound with.
    return newInstance(saveUserDataUseCaseProvider.get(), submitInquiryConsentUseCaseProvider.get(), ioDispatcherProvider.get(), leadTrackingUseCaseProvider.get(), saveContactedListingUseCaseProvider.get());
  }

  public static SubmitLeadConsentManagerImpl_Factory create(
      Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider,
      Provider<SubmitInquiryConsentUseCase> submitInquiryConsentUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SendLeadTrackingEventUseCase> leadTrackingUseCaseProvider,
      Provider<SaveContactedListingUseCase> saveContactedListingUseCaseProvider) {
    return new SubmitLeadConsentManagerImpl_Factory(saveUserDataUseCaseProvider, submitInquiryConsentUseCaseProvider, ioDispatcherProvider, leadTrackingUseCaseProvider, saveContactedListingUseCaseProvider);
  }

  /**
   * The arguments go to the manager's constructor in the same order they are received. The
   * use-case parameters have distinct types, so the compiler would reject any reordering here.
   */
  public static SubmitLeadConsentManagerImpl newInstance(SaveUserDataUseCase saveUserDataUseCase,
      SubmitInquiryConsentUseCase submitInquiryConsentUseCase, CoroutineDispatcher ioDispatcher,
      SendLeadTrackingEventUseCase leadTrackingUseCase,
      SaveContactedListingUseCase saveContactedListingUseCase) {
    return new SubmitLeadConsentManagerImpl(saveUserDataUseCase, submitInquiryConsentUseCase, ioDispatcher, leadTrackingUseCase, saveContactedListingUseCase);
  }
}
