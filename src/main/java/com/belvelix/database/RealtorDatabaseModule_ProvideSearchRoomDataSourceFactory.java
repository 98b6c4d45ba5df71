/*
 * Asks a RealtorDatabaseModule for a SearchRoomDataSource, given a Context and an AppDatabase that
 * the caller has already obtained. The module method must not return null.
 */
package com.belvelix.database;

import android.content.Context;

import com.belvelix.database.room.database.AppDatabase;
import com.belvelix.database.room.datasource.SearchRoomDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class RealtorDatabaseModule_ProvideSearchRoomDataSourceFactory implements Factory<SearchRoomDataSource> {

  public static SearchRoomDataSource provideSearchRoomDataSource(RealtorDatabaseModule module, Context context,
                                                                 AppDatabase database) {
    // checkNotNullFromProvides makes a null data source fail here with an exception, not later at
    // the place where it is used.
    return Preconditions.checkNotNullFromProvides(module.provideSearchRoomDataSource(context, database));
  }
}
