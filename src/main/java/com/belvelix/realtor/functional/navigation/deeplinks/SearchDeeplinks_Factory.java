/*
 * Produces SearchDeeplinks through its parameterless constructor, and get delegates to
 * newInstance. create returns the single factory from InstanceHolder, which can be shared because
 * it has no fields. The Singleton scope metadata marks SearchDeeplinks for one instance per
 * component.
 */
package com.belvelix.realtor.functional.navigation.deeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class SearchDeeplinks_Factory implements Factory<SearchDeeplinks> {
  @Override
  public SearchDeeplinks get() {
    return newInstance();
  }

  public static SearchDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchDeeplinks newInstance() {
    return new SearchDeeplinks();
  }

  private static final class InstanceHolder {
    static final SearchDeeplinks_Factory INSTANCE = new SearchDeeplinks_Factory();
  }
}
