/*
 * Hilt entry point in both singleton components. Hilt_NotificationSettingsDialogFragment.inject
 * casts its component to this interface and calls it once per fragment instance.
 */
package com.belvelix.realtor.settings;

@dagger.hilt.InstallIn({dagger.hilt.components.SingletonComponent.class, com.belvelix.realtor.framework.RealtorSingletonComponent.class})
@dagger.hilt.EntryPoint
@dagger.hilt.internal.GeneratedEntryPoint
public interface NotificationSettingsDialogFragment_GeneratedInjector {
  void injectNotificationSettingsDialogFragment(NotificationSettingsDialogFragment notificationSettingsDialogFragment);
}
