/*
 * Fills four fields of a ValuePropActivity from providers: a first-time-user search intent helper,
 * a user store, settings and a ZalbetiaManager. create stores the providers, and injectMembers
 * then takes one value from each and assigns it through a static per-field method. Those static
 * methods can also be called one at a time, and each one writes directly to the activity field
 * named in its InjectedFieldSignature.
 */
package com.belvelix.realtor.firsttimeuser.activity;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.delegation.IFtueSearchIntent;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ValuePropActivity_MembersInjector implements MembersInjector<ValuePropActivity> {
  /**
   * Each provider is resolved only when injectMembers runs, not when this injector is created.
   */
  private final Provider<IFtueSearchIntent> searchIntentsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  /**
   * Private, so injectors are obtained only through create.
   */
  private ValuePropActivity_MembersInjector(Provider<IFtueSearchIntent> searchIntentsProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.searchIntentsProvider = searchIntentsProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  /**
   * The fields are assigned in declaration order, and each provider is called exactly once per
   * call, so calling this twice replaces all four fields with newly provided values.
   */
  @Override
  public void injectMembers(ValuePropActivity instance) {
    injectSearchIntents(instance, searchIntentsProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectZalbetiaManager(instance, zalbetiaManagerProvider.get());
  }

  /**
   * The return type is the MembersInjector interface, so callers rely only on injectMembers.
   */
  public static MembersInjector<ValuePropActivity> create(
      Provider<IFtueSearchIntent> searchIntentsProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new ValuePropActivity_MembersInjector(searchIntentsProvider, userStoreProvider, settingsProvider, zalbetiaManagerProvider);
  }

  /**
   * Assigns the field directly, so ValuePropActivity.searchIntents must stay non-private and
   * visible to this package.
   */
  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.activity.ValuePropActivity.searchIntents")
  public static void injectSearchIntents(ValuePropActivity instance,
      IFtueSearchIntent searchIntents) {
    instance.searchIntents = searchIntents;
  }

  /**
   * Direct assignment to ValuePropActivity.userStore, which must stay accessible from this
   * package.
   */
  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.activity.ValuePropActivity.userStore")
  public static void injectUserStore(ValuePropActivity instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * Writes ValuePropActivity.settings directly, and that field must not become private.
   */
  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.activity.ValuePropActivity.settings")
  public static void injectSettings(ValuePropActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  /**
   * Sets ValuePropActivity.zalbetiaManager directly, and that field must stay visible to this
   * package.
   */
  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.activity.ValuePropActivity.zalbetiaManager")
  public static void injectZalbetiaManager(ValuePropActivity instance,
      ZalbetiaManager zalbetiaManager) {
    instance.zalbetiaManager = zalbetiaManager;
  }
}
