/*
 * Creates CollectionsDeeplinks with no dependencies. Its scope metadata names no scope, so each
 * get call returns a new CollectionsDeeplinks. create returns one shared factory instance, since
 * the factory holds no state.
 */
package com.belvelix.realtor.functional.navigation.deeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class CollectionsDeeplinks_Factory implements Factory<CollectionsDeeplinks> {
  @Override
  public CollectionsDeeplinks get() {
    return newInstance();
  }

  public static CollectionsDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionsDeeplinks newInstance() {
    return new CollectionsDeeplinks();
  }

  private static final class InstanceHolder {
    static final CollectionsDeeplinks_Factory INSTANCE = new CollectionsDeeplinks_Factory();
  }
}
