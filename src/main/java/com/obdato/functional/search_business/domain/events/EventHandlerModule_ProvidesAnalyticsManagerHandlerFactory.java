/*
 * Exposes the SRPAnalyticsManager under the general EventHandler type by passing it through the
 * shared EventHandlerModule instance, so code that works with EventHandler values can receive the
 * analytics manager.
 */
package com.obdato.functional.search_business.domain.events;

import com.obdato.functional.search_business.domain.events.handler.EventHandler;
import com.obdato.functional.search_business.domain.events.handler.analytics.SRPAnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class EventHandlerModule_ProvidesAnalyticsManagerHandlerFactory implements Factory<EventHandler> {
  public static EventHandler providesAnalyticsManagerHandler(SRPAnalyticsManager analyticsHandler) {
    // A null result from providesAnalyticsManagerHandler raises an error here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(EventHandlerModule.INSTANCE.providesAnalyticsManagerHandler(analyticsHandler));
  }
}
