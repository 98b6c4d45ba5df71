/*
 * Builds LegacyUserStoreAuthListener from four dependencies: a user store, settings, a
 * post-connection repository and a Context, each read from its own provider. create() stores the
 * providers once. Each get() reads them in a fixed order and hands the values to newInstance,
 * which calls the constructor.
 */
package com.belvelix.realtor.account.loginsignup.login;

import android.content.Context;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records a Singleton scope and the ApplicationContext qualifier. get() still builds
 * a new object on every call, so any single shared instance has to come from the component that
 * wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LegacyUserStoreAuthListener_Factory implements Factory<LegacyUserStoreAuthListener> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  /**
   * The Context parameter takes the ApplicationContext qualifier recorded above, since it is the
   * only Context dependency.
   */
  private final Provider<Context> contextProvider;

  private LegacyUserStoreAuthListener_Factory(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<Context> contextProvider) {
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyUserStoreAuthListener get() {
    // The providers are read left to right, and this order must match the constructor's parameter
    // order.
    return newInstance(userStoreProvider.get(), settingsProvider.get(), postConnectionRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the four providers; none is read until get() runs.
   */
  public static LegacyUserStoreAuthListener_Factory create(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<Context> contextProvider) {
    return new LegacyUserStoreAuthListener_Factory(userStoreProvider, settingsProvider, postConnectionRepositoryProvider, contextProvider);
  }

  /**
   * Builds the listener from values the caller already holds, with no providers involved.
   */
  public static LegacyUserStoreAuthListener newInstance(IUserStore userStore, ISettings settings,
      IPostConnectionRepository postConnectionRepository, Context context) {
    return new LegacyUserStoreAuthListener(userStore, settings, postConnectionRepository, context);
  }
}
