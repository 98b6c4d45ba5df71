/*
 * Supplies the analytics EventHandler by passing an SRPAnalyticsManager to
 * EventHandlerModule.analyticsHandler and returning what it gives back. The annotations record
 * Singleton scope and no qualifier. A null return from the module method throws rather than being
 * injected.
 */
package com.obdato.functional.search_business.domain.events;

import com.obdato.functional.search_business.domain.events.handler.EventHandler;
import com.obdato.functional.search_business.domain.events.handler.analytics.SRPAnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class EventHandlerModule_ProvideSRPAnalyticsManagerFactory implements Factory<EventHandler> {
  public static EventHandler provideSRPAnalyticsManager(SRPAnalyticsManager analyticsManager) {
    return Preconditions.checkNotNullFromProvides(EventHandlerModule.INSTANCE.analyticsHandler(analyticsManager));
  }
}
