/*
 * Supplies an EventHandler built by EventHandlerModule.customerSatisfactionHandler from an
 * SRPCustomerSatisfactionManager. It is marked Singleton and carries no qualifier, so it returns
 * the same plain EventHandler type as the analytics and observability factories.
 * checkNotNullFromProvides turns a null module result into an immediate exception.
 */
package com.obdato.functional.search_business.domain.events;

import com.obdato.functional.search_business.domain.events.handler.EventHandler;
import com.obdato.functional.search_business.domain.events.handler.csat.SRPCustomerSatisfactionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class EventHandlerModule_ProvideSRPCustomerSatisfactionManagerFactory implements Factory<EventHandler> {
  public static EventHandler provideSRPCustomerSatisfactionManager(
      SRPCustomerSatisfactionManager satisfactionManager) {
    return Preconditions.checkNotNullFromProvides(EventHandlerModule.INSTANCE.customerSatisfactionHandler(satisfactionManager));
  }
}
