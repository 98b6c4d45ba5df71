/*
 * Produces RegistrationViewModel instances from seventeen dependencies: account and user
 * repositories, settings, login and auth services, feature-flag use cases, several analytics
 * trackers, a SavedStateHandle and a login listener. create stores one provider per dependency.
 * get() resolves all of them in one pass and forwards them to newInstance, which calls the view
 * model's constructor. The argument order is the same in the constructor, create, get() and
 * newInstance, and the constructor call binds arguments purely by position, so that order has to
 * stay aligned with RegistrationViewModel's constructor.
 */
package com.belvelix.realtor.account.loginsignup;

import androidx.lifecycle.SavedStateHandle;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.account.AccountTrackingUtil;
import com.belvelix.realtor.account.loginsignup.login.LoginAuthListener;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth.TrackAuth0ExposureEventUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.obdato.functional.agent.domain.usecase.TrackNativeAuthNavigationLinkClickUseCase;
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase;
import com.obdato.functional.agent.domain.usecase.TrackSocialSignOnClickUseCase;
import com.obdato.functional.authentication.RdcAuth;
import com.obdato.functional.authentication.core.GetAuth0ExperimentEnabledUseCase;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase;
import com.obdato.functional.authentication.domain.IRDCLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  // Each field holds one provider, and none is read until get(), so building the factory creates
  // no dependency objects.
  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<AccountTrackingUtil> accountTrackingUtilProvider;

  // Feeds the view model's notificationsNetworkRepository parameter; the field name differs from
  // the type LegacyNotificationsNetworkRepo, but the mapping is by position in get().
  private final Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  // This and the other use-case providers hand over objects that are not invoked here, so no flag
  // value is read and no tracking event is sent while the view model is being built.
  private final Provider<GetAuth0ExperimentEnabledUseCase> getAuth0ExperimentEnabledUseCaseProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  // Typed as the IRDCLoginManager interface, so the view model receives whichever implementation
  // the graph binds to that interface.
  private final Provider<IRDCLoginManager> loginManagerProvider;

  private final Provider<GetRMNFlagUseCase> getRMNFlagUseCaseProvider;

  // The SavedStateHandle comes from the graph like every other dependency. Because the view model
  // is bound in ViewModelComponent, this is the handle tied to that particular view model's saved
  // state.
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<TrackRmnAnalyticsUseCase> trackRmnAnalyticsUseCaseProvider;

  private final Provider<TrackSocialSignOnClickUseCase> trackSocialSignOnClickUseCaseProvider;

  private final Provider<TrackNativeAuthNavigationLinkClickUseCase> trackNativeAuthNavigationLinkClickUseCaseProvider;

  private final Provider<TrackAuth0ExposureEventUseCase> trackAuth0ExposureEventUseCaseProvider;

  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider;

  private final Provider<RdcAuth> rdcAuthProvider;

  // This is the last constructor argument. Adding a dependency to the view model constructor needs
  // a matching field, constructor parameter, create parameter, get() argument and newInstance
  // parameter in this class.
  private final Provider<LoginAuthListener> loginAuthListenerProvider;

  // Private, so instances come only from create. It stores the seventeen providers without
  // checking them, so a null provider fails with a NullPointerException only when get() reads it.
  private RegistrationViewModel_Factory(
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<GetAuth0ExperimentEnabledUseCase> getAuth0ExperimentEnabledUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<IRDCLoginManager> loginManagerProvider,
      Provider<GetRMNFlagUseCase> getRMNFlagUseCaseProvider,
      Provider<SavedStateHandle> handleProvider,
      Provider<TrackRmnAnalyticsUseCase> trackRmnAnalyticsUseCaseProvider,
      Provider<TrackSocialSignOnClickUseCase> trackSocialSignOnClickUseCaseProvider,
      Provider<TrackNativeAuthNavigationLinkClickUseCase> trackNativeAuthNavigationLinkClickUseCaseProvider,
      Provider<TrackAuth0ExposureEventUseCase> trackAuth0ExposureEventUseCaseProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<RdcAuth> rdcAuthProvider, Provider<LoginAuthListener> loginAuthListenerProvider) {
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.userManagementProvider = userManagementProvider;
    this.accountTrackingUtilProvider = accountTrackingUtilProvider;
    this.notificationsNetworkRepositoryProvider = notificationsNetworkRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.getAuth0ExperimentEnabledUseCaseProvider = getAuth0ExperimentEnabledUseCaseProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.getRMNFlagUseCaseProvider = getRMNFlagUseCaseProvider;
    this.handleProvider = handleProvider;
    this.trackRmnAnalyticsUseCaseProvider = trackRmnAnalyticsUseCaseProvider;
    this.trackSocialSignOnClickUseCaseProvider = trackSocialSignOnClickUseCaseProvider;
    this.trackNativeAuthNavigationLinkClickUseCaseProvider = trackNativeAuthNavigationLinkClickUseCaseProvider;
    this.trackAuth0ExposureEventUseCaseProvider = trackAuth0ExposureEventUseCaseProvider;
    this.getAuthRewriteEnabledUseCaseProvider = getAuthRewriteEnabledUseCaseProvider;
    this.rdcAuthProvider = rdcAuthProvider;
    this.loginAuthListenerProvider = loginAuthListenerProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Reads the providers left to right in parameter order and builds a new view model on each
    // call. If any provider throws, the exception propagates and no view model is created, though
    // providers already read may have built their objects.
    return newInstance(userAccountRepositoryProvider.get(), userManagementProvider.get(), accountTrackingUtilProvider.get(), notificationsNetworkRepositoryProvider.get(), settingsProvider.get(), getAuth0ExperimentEnabledUseCaseProvider.get(), trackerManagerProvider.get(), loginManagerProvider.get(), getRMNFlagUseCaseProvider.get(), handleProvider.get(), trackRmnAnalyticsUseCaseProvider.get(), trackSocialSignOnClickUseCaseProvider.get(), trackNativeAuthNavigationLinkClickUseCaseProvider.get(), trackAuth0ExposureEventUseCaseProvider.get(), getAuthRewriteEnabledUseCaseProvider.get(), rdcAuthProvider.get(), loginAuthListenerProvider.get());
  }

  // The static entry point the graph uses to obtain the factory; it only wraps the providers in a
  // new factory object.
  public static RegistrationViewModel_Factory create(
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<GetAuth0ExperimentEnabledUseCase> getAuth0ExperimentEnabledUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<IRDCLoginManager> loginManagerProvider,
      Provider<GetRMNFlagUseCase> getRMNFlagUseCaseProvider,
      Provider<SavedStateHandle> handleProvider,
      Provider<TrackRmnAnalyticsUseCase> trackRmnAnalyticsUseCaseProvider,
      Provider<TrackSocialSignOnClickUseCase> trackSocialSignOnClickUseCaseProvider,
      Provider<TrackNativeAuthNavigationLinkClickUseCase> trackNativeAuthNavigationLinkClickUseCaseProvider,
      Provider<TrackAuth0ExposureEventUseCase> trackAuth0ExposureEventUseCaseProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<RdcAuth> rdcAuthProvider, Provider<LoginAuthListener> loginAuthListenerProvider) {
    return new RegistrationViewModel_Factory(userAccountRepositoryProvider, userManagementProvider, accountTrackingUtilProvider, notificationsNetworkRepositoryProvider, settingsProvider, getAuth0ExperimentEnabledUseCaseProvider, trackerManagerProvider, loginManagerProvider, getRMNFlagUseCaseProvider, handleProvider, trackRmnAnalyticsUseCaseProvider, trackSocialSignOnClickUseCaseProvider, trackNativeAuthNavigationLinkClickUseCaseProvider, trackAuth0ExposureEventUseCaseProvider, getAuthRewriteEnabledUseCaseProvider, rdcAuthProvider, loginAuthListenerProvider);
  }

  // A construction path that skips providers, for when all seventeen dependencies are already at
  // hand; the arguments pass unchanged to RegistrationViewModel's constructor.
  public static RegistrationViewModel newInstance(
      IUserAccountRepository userAccountRepository, IUserManagement userManagement,
      AccountTrackingUtil accountTrackingUtil,
      LegacyNotificationsNetworkRepo notificationsNetworkRepository, ISettings settings,
      GetAuth0ExperimentEnabledUseCase getAuth0ExperimentEnabledUseCase,
      RDCTrackerManager trackerManager, IRDCLoginManager loginManager,
      GetRMNFlagUseCase getRMNFlagUseCase, SavedStateHandle handle,
      TrackRmnAnalyticsUseCase trackRmnAnalyticsUseCase,
      TrackSocialSignOnClickUseCase trackSocialSignOnClickUseCase,
      TrackNativeAuthNavigationLinkClickUseCase trackNativeAuthNavigationLinkClickUseCase,
      TrackAuth0ExposureEventUseCase trackAuth0ExposureEventUseCase,
      GetAuthRewriteEnabledUseCase getAuthRewriteEnabledUseCase, RdcAuth rdcAuth,
      LoginAuthListener loginAuthListener) {
    return new RegistrationViewModel(userAccountRepository, userManagement, accountTrackingUtil, notificationsNetworkRepository, settings, getAuth0ExperimentEnabledUseCase, trackerManager, loginManager, getRMNFlagUseCase, handle, trackRmnAnalyticsUseCase, trackSocialSignOnClickUseCase, trackNativeAuthNavigationLinkClickUseCase, trackAuth0ExposureEventUseCase, getAuthRewriteEnabledUseCase, rdcAuth, loginAuthListener);
  }
}
