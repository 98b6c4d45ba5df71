/*
 * Sets SplashActivity's deep link handler and tracker manager fields from two providers;
 * injectMembers fetches one value per provider on each call and assigns it through the static
 * helpers, which write the fields directly and so need them non-private.
 */
package com.belvelix.realtor.splash;

import com.belvelix.foundation.analytics.RDCTrackerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ISplashScreenDeepLinkHandler> splashScreenDeepLinkHandlerProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  /**
   * Private; create is the only way to build one, and it calls neither provider.
   */
  private SplashActivity_MembersInjector(
      Provider<ISplashScreenDeepLinkHandler> splashScreenDeepLinkHandlerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.splashScreenDeepLinkHandlerProvider = splashScreenDeepLinkHandlerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ISplashScreenDeepLinkHandler> splashScreenDeepLinkHandlerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new SplashActivity_MembersInjector(splashScreenDeepLinkHandlerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Handler first, then tracker manager; a provider that throws leaves the second field unset.
    injectSplashScreenDeepLinkHandler(instance, splashScreenDeepLinkHandlerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  /**
   * The annotation records the full name of the SplashActivity field this helper writes.
   */
  @InjectedFieldSignature("com.belvelix.realtor.splash.SplashActivity.splashScreenDeepLinkHandler")
  public static void injectSplashScreenDeepLinkHandler(SplashActivity instance,
      ISplashScreenDeepLinkHandler splashScreenDeepLinkHandler) {
    instance.splashScreenDeepLinkHandler = splashScreenDeepLinkHandler;
  }

  @InjectedFieldSignature("com.belvelix.realtor.splash.SplashActivity.trackerManager")
  public static void injectTrackerManager(SplashActivity instance, RDCTrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }
}
