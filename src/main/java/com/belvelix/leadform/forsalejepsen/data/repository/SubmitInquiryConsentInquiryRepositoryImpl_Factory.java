/*
 * Builds SubmitInquiryConsentInquiryRepositoryImpl for Dagger from six providers: networking,
 * analytics tracking, the submit input mapper, the result mapper, the YMAL input mapper and a
 * coroutine dispatcher. get() reads one value from each provider and forwards them in constructor
 * order to newInstance, which calls the repository constructor, so each get() returns a new
 * repository. create() gives generated code a static way to build the factory. newInstance builds
 * the repository itself from ready values.
 */
package com.belvelix.leadform.forsalejepsen.data.repository;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.leadform.forsalejepsen.data.mapper.InquiryConsentResultMapper;
import com.belvelix.leadform.forsalejepsen.data.mapper.SubmitInquiryConsentMapper;
import com.belvelix.leadform.forsalejepsen.data.mapper.YMALInputMapper;
import com.belvelix.network.RDCNetworking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier string records that the dispatcher dependency is bound under the IoDispatcher
 * qualifier. Dagger therefore resolves ioDispatcherProvider against that qualified binding and not
 * an unqualified CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class SubmitInquiryConsentInquiryRepositoryImpl_Factory implements Factory<SubmitInquiryConsentInquiryRepositoryImpl> {
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<SubmitInquiryConsentMapper> inputMapperProvider;

  /**
   * Declared with the InquiryConsentResultMapper type, so the repository receives whatever Dagger
   * binds to that type.
   */
  private final Provider<InquiryConsentResultMapper> resultMapperProvider;

  private final Provider<YMALInputMapper> ymalInputMapperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmitInquiryConsentInquiryRepositoryImpl_Factory(
      Provider<RDCNetworking> networkManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<SubmitInquiryConsentMapper> inputMapperProvider,
      Provider<InquiryConsentResultMapper> resultMapperProvider,
      Provider<YMALInputMapper> ymalInputMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.inputMapperProvider = inputMapperProvider;
    this.resultMapperProvider = resultMapperProvider;
    this.ymalInputMapperProvider = ymalInputMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubmitInquiryConsentInquiryRepositoryImpl get() {
    // Makes six provider lookups per call. The argument order must stay aligned with newInstance's
    // parameters: network, tracker, input mapper, result mapper, YMAL mapper, then dispatcher.
    return newInstance(networkManagerProvider.get(), trackerManagerProvider.get(), inputMapperProvider.get(), resultMapperProvider.get(), ymalInputMapperProvider.get(), ioDispatcherProvider.get());
  }

  public static SubmitInquiryConsentInquiryRepositoryImpl_Factory create(
      Provider<RDCNetworking> networkManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<SubmitInquiryConsentMapper> inputMapperProvider,
      Provider<InquiryConsentResultMapper> resultMapperProvider,
      Provider<YMALInputMapper> ymalInputMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmitInquiryConsentInquiryRepositoryImpl_Factory(networkManagerProvider, trackerManagerProvider, inputMapperProvider, resultMapperProvider, ymalInputMapperProvider, ioDispatcherProvider);
  }

  public static SubmitInquiryConsentInquiryRepositoryImpl newInstance(RDCNetworking networkManager,
      RDCTrackerManager trackerManager, SubmitInquiryConsentMapper inputMapper,
      InquiryConsentResultMapper resultMapper, YMALInputMapper ymalInputMapper,
      CoroutineDispatcher ioDispatcher) {
    return new SubmitInquiryConsentInquiryRepositoryImpl(networkManager, trackerManager, inputMapper, resultMapper, ymalInputMapper, ioDispatcher);
  }
}
