/*
 * Builds SearchRouteMatcherImpl instances for Dagger, pulling a SearchDeeplinks from the held
 * provider each time get() runs and passing it to the matcher's constructor. create() wires the
 * provider in once, and newInstance() lets callers that already hold a SearchDeeplinks skip the
 * provider.
 */
package com.belvelix.realtor.navigation.search;

import com.belvelix.realtor.functional.navigation.deeplinks.SearchDeeplinks;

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
public final class SearchRouteMatcherImpl_Factory implements Factory<SearchRouteMatcherImpl> {
  // Read on every get(), so the scoping of this provider decides whether separate matchers share
  // one SearchDeeplinks.
  private final Provider<SearchDeeplinks> searchDeeplinksProvider;

  private SearchRouteMatcherImpl_Factory(Provider<SearchDeeplinks> searchDeeplinksProvider) {
    this.searchDeeplinksProvider = searchDeeplinksProvider;
  }

  @Override
  public SearchRouteMatcherImpl get() {
    return newInstance(searchDeeplinksProvider.get());
  }

  public static SearchRouteMatcherImpl_Factory create(
      Provider<SearchDeeplinks> searchDeeplinksProvider) {
    return new SearchRouteMatcherImpl_Factory(searchDeeplinksProvider);
  }

  public static SearchRouteMatcherImpl newInstance(SearchDeeplinks searchDeeplinks) {
    return new SearchRouteMatcherImpl(searchDeeplinks);
  }
}
