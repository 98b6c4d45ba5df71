/*
 * Provides the singleton-scoped SchoolOptionsSelectionDao by asking RoomDatabaseModule to pull it
 * out of the injected MapDatabase.
 */
package com.belvelix.functional.rdc_map.data.di;

import com.belvelix.functional.rdc_map.data.local.room.dao.SchoolOptionsSelectionDao;
import com.belvelix.functional.rdc_map.data.local.room.database.MapDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class RoomDatabaseModule_ProvideSchoolOptionsSelectionDaoFactory implements Factory<SchoolOptionsSelectionDao> {
  public static SchoolOptionsSelectionDao provideSchoolOptionsSelectionDao(RoomDatabaseModule instance,
      MapDatabase database) {
    // The result passes through checkNotNullFromProvides, which throws when the module's provider
    // method returns null for this DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolOptionsSelectionDao(database));
  }
}
