/*
 * Supplies OnboardingManager instances by delegating to OnboardingManagerModule.INSTANCE and
 * rejecting null results.
 */
package com.belvelix.hiddensettings.di;

import com.belvelix.hiddensettings.OnboardingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingManagerModule_ProvideOnboardingManagerFactory implements Factory<OnboardingManager> {
  @Override
  public OnboardingManager get() {
    // Each get() call runs the module method again, and this class does no caching of its own.
    return provideOnboardingManager();
  }

  public static OnboardingManagerModule_ProvideOnboardingManagerFactory create() {
    // Returns one shared factory, built when InstanceHolder is first loaded; sharing it works
    // because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingManager provideOnboardingManager() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive null
    // from here.
    return Preconditions.checkNotNullFromProvides(OnboardingManagerModule.INSTANCE.provideOnboardingManager());
  }

  private static final class InstanceHolder {
    static final OnboardingManagerModule_ProvideOnboardingManagerFactory INSTANCE = new OnboardingManagerModule_ProvideOnboardingManagerFactory();
  }
}
