/*
 * Builds NotificationPrimerTrackingUtil objects for Dagger. The factory keeps one provider for the
 * IRealtorBraze dependency, and each get call asks that provider for a value and passes it to the
 * util's constructor through newInstance.
 */
package com.belvelix.realtor.firsttimeuser;

import com.belvelix.androidlib.delegation.IRealtorBraze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationPrimerTrackingUtil_Factory implements Factory<NotificationPrimerTrackingUtil> {
  private final Provider<IRealtorBraze> brazeProvider;

  public NotificationPrimerTrackingUtil_Factory(Provider<IRealtorBraze> brazeProvider) {
    this.brazeProvider = brazeProvider;
  }

  @Override
  public NotificationPrimerTrackingUtil get() {
    // The provider is asked again on every call, so whether two utils share one braze object
    // depends on how that provider is scoped.
    return newInstance(brazeProvider.get());
  }

  public static NotificationPrimerTrackingUtil_Factory create(
      Provider<IRealtorBraze> brazeProvider) {
    return new NotificationPrimerTrackingUtil_Factory(brazeProvider);
  }

  // Static, so code that already holds a braze object can build the util without going through a
  // provider.
  public static NotificationPrimerTrackingUtil newInstance(IRealtorBraze braze) {
    return new NotificationPrimerTrackingUtil(braze);
  }
}
