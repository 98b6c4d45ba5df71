/*
 * Hilt entry point installed in both singleton components. It fills the injected fields of a
 * BuyRentHiddenSettingsDialog instance.
 */
package com.belvelix.realtor.settings;

@dagger.hilt.InstallIn({dagger.hilt.components.SingletonComponent.class, com.belvelix.realtor.framework.RealtorSingletonComponent.class})
@dagger.hilt.EntryPoint
@dagger.hilt.internal.GeneratedEntryPoint
public interface BuyRentHiddenSettingsDialog_GeneratedInjector {
  void injectBuyRentHiddenSettingsDialog(BuyRentHiddenSettingsDialog buyRentHiddenSettingsDialog);
}
