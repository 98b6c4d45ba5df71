/*
 * Dagger factory for SaveSearchRouteMatcher. The create method stores a provider of
 * SaveSearchDeeplinks. Each get call takes one SaveSearchDeeplinks from that provider and hands it
 * to newInstance, which calls the matcher's constructor.
 */
package com.belvelix.realtor.navigation.savesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here as metadata; get does no caching and builds a new
 * matcher on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveSearchRouteMatcher_Factory implements Factory<SaveSearchRouteMatcher> {
  private final Provider<SaveSearchDeeplinks> saveSearchDeeplinksProvider;

  private SaveSearchRouteMatcher_Factory(Provider<SaveSearchDeeplinks> saveSearchDeeplinksProvider) {
    this.saveSearchDeeplinksProvider = saveSearchDeeplinksProvider;
  }

  @Override
  public SaveSearchRouteMatcher get() {
    // The provider is asked at call time, so the matcher receives whatever SaveSearchDeeplinks the
    // provider returns at that moment.
    return newInstance(saveSearchDeeplinksProvider.get());
  }

  public static SaveSearchRouteMatcher_Factory create(
      Provider<SaveSearchDeeplinks> saveSearchDeeplinksProvider) {
    return new SaveSearchRouteMatcher_Factory(saveSearchDeeplinksProvider);
  }

  public static SaveSearchRouteMatcher newInstance(SaveSearchDeeplinks saveSearchDeeplinks) {
    return new SaveSearchRouteMatcher(saveSearchDeeplinks);
  }
}
