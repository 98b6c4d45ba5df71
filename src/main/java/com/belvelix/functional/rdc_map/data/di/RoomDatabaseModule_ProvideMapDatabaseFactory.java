/*
 * Supplies the singleton-scoped MapDatabase by calling RoomDatabaseModule.provideMapDatabase with
 * the application Context.
 */
package com.belvelix.functional.rdc_map.data.di;

import android.content.Context;

import com.belvelix.functional.rdc_map.data.local.room.database.MapDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class RoomDatabaseModule_ProvideMapDatabaseFactory implements Factory<MapDatabase> {
  public static MapDatabase provideMapDatabase(RoomDatabaseModule instance, Context context) {
    // checkNotNullFromProvides throws on a null result, so a null never reaches anything that
    // depends on the database.
    return Preconditions.checkNotNullFromProvides(instance.provideMapDatabase(context));
  }
}
