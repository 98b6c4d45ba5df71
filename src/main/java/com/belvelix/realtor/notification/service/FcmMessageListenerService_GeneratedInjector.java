/*
 * Declares the one call a component must support to fill an FcmMessageListenerService's injected
 * fields.
 */
package com.belvelix.realtor.notification.service;

public interface FcmMessageListenerService_GeneratedInjector {
  void injectFcmMessageListenerService(FcmMessageListenerService fcmMessageListenerService);
}
