/*
 * Supplies NotificationsRouteMatcher objects to Dagger from two providers, an
 * application-qualified Context and NotificationsDeeplinks. create only stores the providers. Each
 * get() resolves both, context first, and passes them to newInstance, which calls the matcher
 * constructor.
 */
package com.belvelix.realtor.navigation.notifications;

import android.content.Context;

import com.belvelix.realtor.functional.navigation.deeplinks.NotificationsDeeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsRouteMatcher_Factory implements Factory<NotificationsRouteMatcher> {
  // Qualifier metadata on the class marks this Context as the Hilt application context, so it
  // outlives any single activity.
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsDeeplinks> notificationsDeeplinksProvider;

  private NotificationsRouteMatcher_Factory(Provider<Context> contextProvider,
      Provider<NotificationsDeeplinks> notificationsDeeplinksProvider) {
    this.contextProvider = contextProvider;
    this.notificationsDeeplinksProvider = notificationsDeeplinksProvider;
  }

  @Override
  public NotificationsRouteMatcher get() {
    // No instance is cached here even though the scope metadata names Singleton; each call
    // constructs a new matcher.
    return newInstance(contextProvider.get(), notificationsDeeplinksProvider.get());
  }

  public static NotificationsRouteMatcher_Factory create(Provider<Context> contextProvider,
      Provider<NotificationsDeeplinks> notificationsDeeplinksProvider) {
    return new NotificationsRouteMatcher_Factory(contextProvider, notificationsDeeplinksProvider);
  }

  public static NotificationsRouteMatcher newInstance(Context context,
      NotificationsDeeplinks notificationsDeeplinks) {
    return new NotificationsRouteMatcher(context, notificationsDeeplinks);
  }
}
