/*
 * Turns an SRPObservabilityManager into an EventHandler through
 * EventHandlerModule.observabilityHandler, with Singleton scope and no qualifier recorded in its
 * annotations. Like the other handler factories, it rejects a null module result with
 * checkNotNullFromProvides instead of injecting null.
 */
package com.obdato.functional.search_business.domain.events;

import com.obdato.functional.search_business.domain.events.handler.EventHandler;
import com.obdato.functional.search_business.domain.events.handler.observability.SRPObservabilityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class EventHandlerModule_ProvideSRPObservabilityManagerFactory implements Factory<EventHandler> {
  public static EventHandler provideSRPObservabilityManager(
      SRPObservabilityManager observabilityManager) {
    return Preconditions.checkNotNullFromProvides(EventHandlerModule.INSTANCE.observabilityHandler(observabilityManager));
  }
}
