/*
 * Fills the ten injected fields of a HiddenSettingsDialog from providers supplied at creation.
 * create stores the providers, and each injectMembers call asks every provider for a value once
 * and passes it to a matching static method that assigns one field. The static methods can also be
 * called one at a time to set a single field. Because this code assigns the fields directly, each
 * target field must be reachable from this package, so none can be private.
 */
package com.belvelix.hiddensettings;

import com.braze.Braze;
import com.belvelix.hiddensettings.brazeTesting.BrazePushTest;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the IoDispatcher qualifier used on one of the injected dependencies.
 */
@QualifierMetadata(
    "com.belvelix.realtor_core.di.IoDispatcher"
)
@DaggerGenerated
public final class HiddenSettingsDialog_MembersInjector implements MembersInjector<HiddenSettingsDialog> {
  /**
   * Providers, not values, are kept, so every injectMembers call asks for fresh values; whether
   * they are new or shared objects depends on each provider.
   */
  private final Provider<AuthenticationSettings> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<Braze> brazeProvider;

  /**
   * Two providers share the RDCNetworking type, this one and rdcNetworkingProvider, and they feed
   * two distinct fields.
   */
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  private final Provider<RDCNetworking> rdcNetworkingProvider;

  private final Provider<BrazePushTest> brazePushTestProvider;

  /**
   * Private, so instances come only from create; the parameter order here must match create's
   * call.
   */
  private HiddenSettingsDialog_MembersInjector(Provider<AuthenticationSettings> userStoreProvider,
      Provider<ISettings> settingsProvider, Provider<Braze> brazeProvider,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<RDCNetworking> rdcNetworkingProvider,
      Provider<BrazePushTest> brazePushTestProvider) {
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.brazeProvider = brazeProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.userManagementProvider = userManagementProvider;
    this.bridgeProvider = bridgeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
    this.rdcNetworkingProvider = rdcNetworkingProvider;
    this.brazePushTestProvider = brazePushTestProvider;
  }

  /**
   * Argument order matters beyond type checking: swapping networkManagerProvider and
   * rdcNetworkingProvider still compiles but cross-wires the networkManager and rdcNetworking
   * fields.
   */
  public static MembersInjector<HiddenSettingsDialog> create(
      Provider<AuthenticationSettings> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<Braze> brazeProvider, Provider<RDCNetworking> networkManagerProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<RDCNetworking> rdcNetworkingProvider,
      Provider<BrazePushTest> brazePushTestProvider) {
    return new HiddenSettingsDialog_MembersInjector(userStoreProvider, settingsProvider, brazeProvider, networkManagerProvider, userManagementProvider, bridgeProvider, ioDispatcherProvider, firebaseTokenRepositoryProvider, rdcNetworkingProvider, brazePushTestProvider);
  }

  /**
   * Fields are set in declaration order, each value fetched just before its assignment; if a
   * provider throws, fields already set keep their values and later ones stay untouched.
   */
  @Override
  public void injectMembers(HiddenSettingsDialog instance) {
    // Each get call here runs once per injection, so injecting the same dialog twice fetches and
    // assigns every value again.
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectBraze(instance, brazeProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectUserManagement(instance, userManagementProvider.get());
    injectBridge(instance, bridgeProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectFirebaseTokenRepository(instance, firebaseTokenRepositoryProvider.get());
    injectRdcNetworking(instance, rdcNetworkingProvider.get());
    injectBrazePushTest(instance, brazePushTestProvider.get());
  }

  /**
   * The annotation names the target field, so it and the assignment below must follow any rename
   * of userStore in HiddenSettingsDialog.
   */
  @InjectedFieldSignature("com.belvelix.hiddensettings.HiddenSettingsDialog.userStore")
  public static void injectUserStore(HiddenSettingsDialog instance,
      AuthenticationSettings userStore) {
    // No null check: whatever the provider returned, null included, is stored as is.
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.hiddensettings.HiddenSettingsDialog.settings")
  public static void injectSettings(HiddenSettingsDialog instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.hiddensettings.HiddenSettingsDialog.braze")
  public static void injectBraze(HiddenSettingsDialog instance, Braze braze) {
    instance.braze = braze;
  }

  @InjectedFieldSignature("com.belvelix.hiddensettings.HiddenSettingsDialog.networkManager")
  public static void injectNetworkManager(HiddenSettingsDialog instance,
      RDCNetworking networkManager) {
    instance.networkManager = networkManager;
  }

  @InjectedFieldSignature("com.belvelix.hiddensettings.HiddenSettingsDialog.userManagement")
  public static void injectUserManagement(HiddenSettingsDialog instance,
      IUserManagement userManagement) {
    instance.userManagement = userManagement;
  }

  @InjectedFieldSignature("com.belvelix.hiddensettings.HiddenSettingsDialog.bridge")
  public static void injectBridge(HiddenSettingsDialog instance,
      TempAuthRewriteTokenManagerBridge bridge) {
    instance.bridge = bridge;
  }

  /**
   * The dispatcher arrives through the IoDispatcher-qualified provider held in
   * ioDispatcherProvider.
   */
  @InjectedFieldSignature("com.belvelix.hiddensettings.HiddenSettingsDialog.ioDispatcher")
  public static void injectIoDispatcher(HiddenSettingsDialog instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.belvelix.hiddensettings.HiddenSettingsDialog.firebaseTokenRepository")
  public static void injectFirebaseTokenRepository(HiddenSettingsDialog instance,
      FirebaseTokenRepository firebaseTokenRepository) {
    instance.firebaseTokenRepository = firebaseTokenRepository;
  }

  /**
   * Filled from rdcNetworkingProvider, separate from the networkManager field, even though both
   * hold RDCNetworking.
   */
  @InjectedFieldSignature("com.belvelix.hiddensettings.HiddenSettingsDialog.rdcNetworking")
  public static void injectRdcNetworking(HiddenSettingsDialog instance,
      RDCNetworking rdcNetworking) {
    instance.rdcNetworking = rdcNetworking;
  }

  @InjectedFieldSignature("com.belvelix.hiddensettings.HiddenSettingsDialog.brazePushTest")
  public static void injectBrazePushTest(HiddenSettingsDialog instance,
      BrazePushTest brazePushTest) {
    instance.brazePushTest = brazePushTest;
  }
}
