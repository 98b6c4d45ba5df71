/*
 * Static entry point that turns an EventDatabase into its EventDao through the EventDatabaseModule
 * singleton, rejecting a null DAO. The binding has no scope and no qualifier.
 */
package com.belvelix.di;

import com.belvelix.data.eventdatabase.EventDao;
import com.belvelix.data.eventdatabase.internal.EventDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class EventDatabaseModule_ProvideEventDaoFactory implements Factory<EventDao> {
  /**
   * The database comes from the caller, and no module instance is passed because the call goes
   * through EventDatabaseModule.INSTANCE.
   */
  public static EventDao provideEventDao(EventDatabase database) {
    return Preconditions.checkNotNullFromProvides(EventDatabaseModule.INSTANCE.provideEventDao(database));
  }
}
