/*
 * Dagger factory for SearchManager, which takes one ISearchStateManager. get resolves the state
 * manager from its provider and constructs a new SearchManager on every call. The Singleton scope
 * recorded in the metadata is enforced by the component that uses this factory, not by this class.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.search.manager.ISearchStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class SearchManager_Factory implements Factory<SearchManager> {
  private final Provider<ISearchStateManager> searchStateManagerProvider;

  private SearchManager_Factory(Provider<ISearchStateManager> searchStateManagerProvider) {
    this.searchStateManagerProvider = searchStateManagerProvider;
  }

  @Override
  public SearchManager get() {
    return newInstance(searchStateManagerProvider.get());
  }

  public static SearchManager_Factory create(
      Provider<ISearchStateManager> searchStateManagerProvider) {
    return new SearchManager_Factory(searchStateManagerProvider);
  }

  /**
   * Static, so a caller that already holds the state manager can build a SearchManager directly.
   */
  public static SearchManager newInstance(ISearchStateManager searchStateManager) {
    return new SearchManager(searchStateManager);
  }
}
