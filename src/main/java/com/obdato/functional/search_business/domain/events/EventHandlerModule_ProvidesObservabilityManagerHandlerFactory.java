/*
 * Exposes the SRPObservabilityManager under the general EventHandler type by routing it through
 * the EventHandlerModule singleton, so code that works with EventHandler values can be given the
 * observability manager.
 */
package com.obdato.functional.search_business.domain.events;

import com.obdato.functional.search_business.domain.events.handler.EventHandler;
import com.obdato.functional.search_business.domain.events.handler.observability.SRPObservabilityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class EventHandlerModule_ProvidesObservabilityManagerHandlerFactory implements Factory<EventHandler> {
  public static EventHandler providesObservabilityManagerHandler(
      SRPObservabilityManager observabilityHandler) {
    // If providesObservabilityManagerHandler hands back null, the check fails here and nothing is
    // returned.
    return Preconditions.checkNotNullFromProvides(EventHandlerModule.INSTANCE.providesObservabilityManagerHandler(observabilityHandler));
  }
}
