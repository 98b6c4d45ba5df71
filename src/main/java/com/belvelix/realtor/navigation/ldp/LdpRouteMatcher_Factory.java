/*
 * Supplies LdpRouteMatcher objects to Dagger from five providers: the Application, LdpIntents,
 * LdpDeeplinks, a synchronous LDP access-control use case and a feature-flag use case. create
 * stores the providers without resolving them. Each get() resolves all five and forwards them to
 * newInstance, which calls the LdpRouteMatcher constructor.
 */
package com.belvelix.realtor.navigation.ldp;

import android.app.Application;

import com.belvelix.realtor.functional.navigation.deeplinks.LdpDeeplinks;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.obdato.functional.agent.domain.usecase.LdpAccessControlUseCaseSynchronous;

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
public final class LdpRouteMatcher_Factory implements Factory<LdpRouteMatcher> {
  private final Provider<Application> applicationProvider;

  // When this provider is backed by LdpIntents_Factory, resolving it also resolves an Application
  // and a GetLdpWebViewUseCase.
  private final Provider<LdpIntents> ldpIntentsProvider;

  private final Provider<LdpDeeplinks> ldpDeeplinksProvider;

  private final Provider<LdpAccessControlUseCaseSynchronous> ldpAccessControlUseCaseSynchronousProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private LdpRouteMatcher_Factory(Provider<Application> applicationProvider,
      Provider<LdpIntents> ldpIntentsProvider, Provider<LdpDeeplinks> ldpDeeplinksProvider,
      Provider<LdpAccessControlUseCaseSynchronous> ldpAccessControlUseCaseSynchronousProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ldpIntentsProvider = ldpIntentsProvider;
    this.ldpDeeplinksProvider = ldpDeeplinksProvider;
    this.ldpAccessControlUseCaseSynchronousProvider = ldpAccessControlUseCaseSynchronousProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public LdpRouteMatcher get() {
    // All five dependencies are resolved on every call, in parameter order from the Application to
    // the feature-flag use case. A failure in any provider stops construction before the
    // LdpRouteMatcher constructor runs.
    return newInstance(applicationProvider.get(), ldpIntentsProvider.get(), ldpDeeplinksProvider.get(), ldpAccessControlUseCaseSynchronousProvider.get(), getFeatureFlagEnabledUseCaseProvider.get());
  }

  // Provider order here must match the constructor's parameter order, because create passes the
  // providers straight through by position.
  public static LdpRouteMatcher_Factory create(Provider<Application> applicationProvider,
      Provider<LdpIntents> ldpIntentsProvider, Provider<LdpDeeplinks> ldpDeeplinksProvider,
      Provider<LdpAccessControlUseCaseSynchronous> ldpAccessControlUseCaseSynchronousProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new LdpRouteMatcher_Factory(applicationProvider, ldpIntentsProvider, ldpDeeplinksProvider, ldpAccessControlUseCaseSynchronousProvider, getFeatureFlagEnabledUseCaseProvider);
  }

  // Builds a matcher from objects that are already resolved, bypassing the providers. Arguments
  // must follow the constructor's order.
  public static LdpRouteMatcher newInstance(Application application, LdpIntents ldpIntents,
      LdpDeeplinks ldpDeeplinks, LdpAccessControlUseCaseSynchronous ldpAccessControlUseCaseSynchronous,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new LdpRouteMatcher(application, ldpIntents, ldpDeeplinks, ldpAccessControlUseCaseSynchronous, getFeatureFlagEnabledUseCase);
  }
}
