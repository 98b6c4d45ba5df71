/*
 * Produces the singleton-scoped MapOptionsSelectionDao through RoomDatabaseModule, taking the
 * MapDatabase as its only input besides the module.
 */
package com.belvelix.functional.rdc_map.data.di;

import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsSelectionDao;
import com.belvelix.functional.rdc_map.data.local.room.database.MapDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class RoomDatabaseModule_ProvideMapOptionsSelectionDaoFactory implements Factory<MapOptionsSelectionDao> {
  public static MapOptionsSelectionDao provideMapOptionsSelectionDao(RoomDatabaseModule instance,
      MapDatabase database) {
    // This delegates to the module and then fails fast if the module returns null, instead of
    // handing null to injected classes.
    return Preconditions.checkNotNullFromProvides(instance.provideMapOptionsSelectionDao(database));
  }
}
