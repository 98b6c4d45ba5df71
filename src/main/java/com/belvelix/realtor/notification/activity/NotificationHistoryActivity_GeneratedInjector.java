/*
 * Declares the entry point a Dagger component implements to inject fields into a
 * NotificationHistoryActivity.
 */
package com.belvelix.realtor.notification.activity;

public interface NotificationHistoryActivity_GeneratedInjector {
  void injectNotificationHistoryActivity(NotificationHistoryActivity notificationHistoryActivity);
}
