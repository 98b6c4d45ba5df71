/*
 * Supplies LdpIntents objects to Dagger from two providers, one for the Application and one for
 * GetLdpWebViewUseCase. get() reads both and passes them in that order to newInstance, which calls
 * the LdpIntents constructor.
 */
package com.belvelix.realtor.navigation.ldp;

import android.app.Application;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLdpWebViewUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LdpIntents_Factory implements Factory<LdpIntents> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetLdpWebViewUseCase> getLdpWebViewUseCaseProvider;

  private LdpIntents_Factory(Provider<Application> applicationProvider,
      Provider<GetLdpWebViewUseCase> getLdpWebViewUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.getLdpWebViewUseCaseProvider = getLdpWebViewUseCaseProvider;
  }

  @Override
  public LdpIntents get() {
    // Java evaluates the arguments left to right, so the Application provider is queried before
    // the use-case provider. If either one throws, no LdpIntents is created.
    return newInstance(applicationProvider.get(), getLdpWebViewUseCaseProvider.get());
  }

  // create only stores the providers, and nothing is resolved until get() runs.
  public static LdpIntents_Factory create(Provider<Application> applicationProvider,
      Provider<GetLdpWebViewUseCase> getLdpWebViewUseCaseProvider) {
    return new LdpIntents_Factory(applicationProvider, getLdpWebViewUseCaseProvider);
  }

  public static LdpIntents newInstance(Application application,
      GetLdpWebViewUseCase getLdpWebViewUseCase) {
    return new LdpIntents(application, getLdpWebViewUseCase);
  }
}
