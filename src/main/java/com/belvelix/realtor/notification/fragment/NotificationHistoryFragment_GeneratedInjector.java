/*
 * Declares the method a Dagger component implements to fill the injected fields of a
 * NotificationHistoryFragment.
 */
package com.belvelix.realtor.notification.fragment;

public interface NotificationHistoryFragment_GeneratedInjector {
  void injectNotificationHistoryFragment(NotificationHistoryFragment notificationHistoryFragment);
}
