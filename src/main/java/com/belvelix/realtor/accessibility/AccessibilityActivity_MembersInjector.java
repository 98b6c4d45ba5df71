/*
 * Fills the two injected fields of an AccessibilityActivity. injectMembers takes one IUserStore
 * and one ISettings from the providers handed to create and writes them straight into the
 * activity. Each static inject method sets a single field and can be called on its own, which lets
 * a caller assign a value without going through providers. Nothing is cached here: every
 * injectMembers call asks both providers again.
 */
package com.belvelix.realtor.accessibility;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccessibilityActivity_MembersInjector implements MembersInjector<AccessibilityActivity> {
  private final Provider<IUserStore> mUserStoreProvider;

  private final Provider<ISettings> mSettingsProvider;

  private AccessibilityActivity_MembersInjector(Provider<IUserStore> mUserStoreProvider,
      Provider<ISettings> mSettingsProvider) {
    this.mUserStoreProvider = mUserStoreProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  @Override
  public void injectMembers(AccessibilityActivity instance) {
    // The user store is assigned before the settings. Neither setter reads the other field.
    injectMUserStore(instance, mUserStoreProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static MembersInjector<AccessibilityActivity> create(
      Provider<IUserStore> mUserStoreProvider, Provider<ISettings> mSettingsProvider) {
    return new AccessibilityActivity_MembersInjector(mUserStoreProvider, mSettingsProvider);
  }

  @InjectedFieldSignature("com.belvelix.realtor.accessibility.AccessibilityActivity.mSettings")
  public static void injectMSettings(AccessibilityActivity instance, ISettings mSettings) {
    // A static method assigning the field directly means the field must be visible to this
    // package, so it cannot be private.
    instance.mSettings = mSettings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.accessibility.AccessibilityActivity.mUserStore")
  public static void injectMUserStore(AccessibilityActivity instance, IUserStore mUserStore) {
    instance.mUserStore = mUserStore;
  }
}
