/*
 * Builds TokenPrefs objects for dependency injection from three providers: an
 * application-qualified Context, the user store and the tracker manager. create stores the
 * providers. Each get call reads one value from each provider, in that order, and hands them to
 * newInstance, which calls the TokenPrefs constructor, so every call yields a new TokenPrefs.
 */
package com.belvelix.realtor.tokenmanagement.data.tokenPrefs;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency is the application context rather
 * than an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenPrefs_Factory implements Factory<TokenPrefs> {
  private final Provider<Context> contextProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private TokenPrefs_Factory(Provider<Context> contextProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider) {
    this.contextProvider = contextProvider;
    this.userStoreProvider = userStoreProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
  }

  @Override
  public TokenPrefs get() {
    return newInstance(contextProvider.get(), userStoreProvider.get(), rdcTrackerManagerProvider.get());
  }

  public static TokenPrefs_Factory create(
      Provider<Context> contextProvider, Provider<IUserStore> userStoreProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider) {
    return new TokenPrefs_Factory(contextProvider, userStoreProvider, rdcTrackerManagerProvider);
  }

  // Static so callers that already hold the three values can build a TokenPrefs without wrapping
  // them in providers.
  public static TokenPrefs newInstance(Context context, IUserStore userStore,
      RDCTrackerManager rdcTrackerManager) {
    return new TokenPrefs(context, userStore, rdcTrackerManager);
  }
}
