/*
 * Hilt entry point installed in both singleton components that fills the injected fields of a
 * PrivacyAndDataActivity.
 */
package com.belvelix.realtor.settings;

@dagger.hilt.InstallIn({dagger.hilt.components.SingletonComponent.class, com.belvelix.realtor.framework.RealtorSingletonComponent.class})
@dagger.hilt.EntryPoint
@dagger.hilt.internal.GeneratedEntryPoint
public interface PrivacyAndDataActivity_GeneratedInjector {
  void injectPrivacyAndDataActivity(PrivacyAndDataActivity privacyAndDataActivity);
}
