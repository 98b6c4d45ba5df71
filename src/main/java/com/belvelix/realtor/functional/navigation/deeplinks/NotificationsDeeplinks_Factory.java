/*
 * Supplies NotificationsDeeplinks through its empty constructor. get and newInstance both produce
 * a new instance on every call. create returns the one factory object from InstanceHolder, which
 * the JVM builds on first use. The Singleton scope metadata marks the binding so the component
 * keeps one NotificationsDeeplinks.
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
public final class NotificationsDeeplinks_Factory implements Factory<NotificationsDeeplinks> {
  @Override
  public NotificationsDeeplinks get() {
    return newInstance();
  }

  public static NotificationsDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsDeeplinks newInstance() {
    return new NotificationsDeeplinks();
  }

  private static final class InstanceHolder {
    static final NotificationsDeeplinks_Factory INSTANCE = new NotificationsDeeplinks_Factory();
  }
}
