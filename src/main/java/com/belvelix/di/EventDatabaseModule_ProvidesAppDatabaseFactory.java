/*
 * Static entry point that builds the EventDatabase from an application-qualified Context through
 * EventDatabaseModule.INSTANCE. The metadata marks the binding as singleton-scoped, so the
 * component caches one database.
 */
package com.belvelix.di;

import android.content.Context;

import com.belvelix.data.eventdatabase.internal.EventDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class EventDatabaseModule_ProvidesAppDatabaseFactory implements Factory<EventDatabase> {
  public static EventDatabase providesAppDatabase(Context instance) {
    // A null database from provideEventDatabase throws here rather than reaching injected code.
    return Preconditions.checkNotNullFromProvides(EventDatabaseModule.INSTANCE.provideEventDatabase(instance));
  }
}
