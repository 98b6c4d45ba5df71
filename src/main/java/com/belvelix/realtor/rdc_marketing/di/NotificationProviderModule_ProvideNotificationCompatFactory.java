/*
 * Supplies a NotificationManagerCompat to Dagger by passing a Context to
 * NotificationProviderModule.provideNotificationCompat and rejecting a null result. The Context is
 * resolved from the stored provider on each get(). The factory follows the same create(), get()
 * and static-helper shape as the Braze module factories, and the static helper can be used without
 * a factory instance.
 */
package com.belvelix.realtor.rdc_marketing.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationProviderModule_ProvideNotificationCompatFactory implements Factory<NotificationManagerCompat> {
  // Kept for the factory's lifetime and used as the receiver of every provideNotificationCompat
  // call.
  private final NotificationProviderModule module;

  private final Provider<Context> contextProvider;

  private NotificationProviderModule_ProvideNotificationCompatFactory(
      NotificationProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationCompat(module, contextProvider.get());
  }

  public static NotificationProviderModule_ProvideNotificationCompatFactory create(
      NotificationProviderModule module, Provider<Context> contextProvider) {
    return new NotificationProviderModule_ProvideNotificationCompatFactory(module, contextProvider);
  }

  public static NotificationManagerCompat provideNotificationCompat(
      NotificationProviderModule instance, Context context) {
    // A null return from the module raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCompat(context));
  }
}
