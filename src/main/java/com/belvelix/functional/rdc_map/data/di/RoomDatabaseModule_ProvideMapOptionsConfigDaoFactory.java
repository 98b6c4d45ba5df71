/*
 * Obtains the singleton-scoped MapOptionsConfigDao from RoomDatabaseModule, which derives it from
 * an already provided MapDatabase.
 */
package com.belvelix.functional.rdc_map.data.di;

import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsConfigDao;
import com.belvelix.functional.rdc_map.data.local.room.database.MapDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class RoomDatabaseModule_ProvideMapOptionsConfigDaoFactory implements Factory<MapOptionsConfigDao> {
  public static MapOptionsConfigDao provideMapOptionsConfigDao(RoomDatabaseModule instance,
      MapDatabase database) {
    // The DAO comes from the given database, so the MapDatabase binding must resolve first, and a
    // null DAO is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideMapOptionsConfigDao(database));
  }
}
