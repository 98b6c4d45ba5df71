/*
 * Produces CommentDeeplinks from its parameterless constructor via newInstance, which get calls on
 * each request. The factory carries no fields, so create reuses one instance from the lazily
 * loaded InstanceHolder. The Singleton scope metadata marks the result for single-instance caching
 * by the component.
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
public final class CommentDeeplinks_Factory implements Factory<CommentDeeplinks> {
  @Override
  public CommentDeeplinks get() {
    return newInstance();
  }

  public static CommentDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentDeeplinks newInstance() {
    return new CommentDeeplinks();
  }

  private static final class InstanceHolder {
    static final CommentDeeplinks_Factory INSTANCE = new CommentDeeplinks_Factory();
  }
}
