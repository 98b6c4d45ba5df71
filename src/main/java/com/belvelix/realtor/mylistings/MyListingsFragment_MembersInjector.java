/*
 * Fills MyListingsFragment's userStore, settings and pushPrimerLauncher fields from three
 * providers that create stores. Each injectMembers call reads every provider once and passes the
 * value to the matching static setter, which assigns the field directly. Those fields must
 * therefore be non-private and reachable from this package. The static setters can also be called
 * on their own to set a single field without touching the other two.
 */
package com.belvelix.realtor.mylistings;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.component.push_primer.PostLoginPushPrimerLauncher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyListingsFragment_MembersInjector implements MembersInjector<MyListingsFragment> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<PostLoginPushPrimerLauncher> pushPrimerLauncherProvider;

  /**
   * Private so instances come only from create; it stores the providers without calling them, so
   * no dependency is built until injectMembers runs.
   */
  private MyListingsFragment_MembersInjector(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<PostLoginPushPrimerLauncher> pushPrimerLauncherProvider) {
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.pushPrimerLauncherProvider = pushPrimerLauncherProvider;
  }

  /**
   * Fields are set in a fixed order: user store, settings, then push primer launcher. If a
   * provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(MyListingsFragment instance) {
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPushPrimerLauncher(instance, pushPrimerLauncherProvider.get());
  }

  public static MembersInjector<MyListingsFragment> create(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<PostLoginPushPrimerLauncher> pushPrimerLauncherProvider) {
    return new MyListingsFragment_MembersInjector(userStoreProvider, settingsProvider, pushPrimerLauncherProvider);
  }

  /**
   * The value is assigned as given, with no null check, so a null from the provider passes
   * straight into the fragment.
   */
  @InjectedFieldSignature("com.belvelix.realtor.mylistings.MyListingsFragment.pushPrimerLauncher")
  public static void injectPushPrimerLauncher(MyListingsFragment instance,
      PostLoginPushPrimerLauncher pushPrimerLauncher) {
    instance.pushPrimerLauncher = pushPrimerLauncher;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.MyListingsFragment.settings")
  public static void injectSettings(MyListingsFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.MyListingsFragment.userStore")
  public static void injectUserStore(MyListingsFragment instance, IUserStore userStore) {
    instance.userStore = userStore;
  }
}
