/*
 * Supplies the FirebaseMessaging binding through AppModule.providesFirebaseInstanceId, a module
 * method with no inputs. The returned value is checked for null before it is handed out.
 */
package com.belvelix.realtor.main.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only metadata; this factory's get stores nothing between calls and asks
 * the module again every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesFirebaseInstanceIdFactory implements Factory<FirebaseMessaging> {
  private final AppModule module;

  private AppModule_ProvidesFirebaseInstanceIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    return providesFirebaseInstanceId(module);
  }

  public static AppModule_ProvidesFirebaseInstanceIdFactory create(AppModule module) {
    return new AppModule_ProvidesFirebaseInstanceIdFactory(module);
  }

  public static FirebaseMessaging providesFirebaseInstanceId(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseInstanceId());
  }
}
