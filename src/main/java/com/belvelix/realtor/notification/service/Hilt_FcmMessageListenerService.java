/*
 * Base for the messaging service that resolves its dependency component lazily and fills the
 * subclass's injected fields in onCreate, before the platform's own setup runs. The component
 * manager is created at most once per service instance, and inject does its work only on the first
 * call.
 */
package com.belvelix.realtor.notification.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FcmMessageListenerService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getServiceComponentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager getServiceComponentManager() {
    // Checked once without the lock as a fast path and again inside it, so two racing threads
    // still create one manager; the volatile field makes the finished object visible to both.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager() {
    return getServiceComponentManager();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FcmMessageListenerService_GeneratedInjector) generatedComponent()).injectFcmMessageListenerService(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the fields are already set when later lifecycle
    // callbacks use them.
    inject();
    super.onCreate();
  }
}
