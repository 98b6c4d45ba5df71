/*
 * Provides the notification HomeBottomNavFeature for Dagger by passing the application Context to
 * NotificationFeatureModule.provideNotificationBottomNavFeature. Each get() fetches the Context
 * from its provider and calls the module method again. The static helper rejects a null result
 * instead of letting it into the graph.
 */
package com.belvelix.realtor.notification;

import android.content.Context;

import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so every get() yields whatever the module method returns on that call; the
 * qualifier marks the Context as the application one rather than an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationFeatureModule_ProvideNotificationBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  private final NotificationFeatureModule module;

  private final Provider<Context> contextProvider;

  private NotificationFeatureModule_ProvideNotificationBottomNavFeatureFactory(
      NotificationFeatureModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeBottomNavFeature get() {
    return provideNotificationBottomNavFeature(module, contextProvider.get());
  }

  public static NotificationFeatureModule_ProvideNotificationBottomNavFeatureFactory create(
      NotificationFeatureModule module, Provider<Context> contextProvider) {
    return new NotificationFeatureModule_ProvideNotificationBottomNavFeatureFactory(module, contextProvider);
  }

  public static HomeBottomNavFeature provideNotificationBottomNavFeature(
      NotificationFeatureModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationBottomNavFeature(context));
  }
}
