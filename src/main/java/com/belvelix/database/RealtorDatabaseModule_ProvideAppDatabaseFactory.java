/*
 * Hands back the AppDatabase that a RealtorDatabaseModule builds from a Context, and refuses a
 * null result.
 */
package com.belvelix.database;

import android.content.Context;

import com.belvelix.database.room.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class RealtorDatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {

  public static AppDatabase provideAppDatabase(RealtorDatabaseModule module, Context context) {
    // checkNotNullFromProvides throws when the module returns null, so callers never receive a
    // null database.
    return Preconditions.checkNotNullFromProvides(module.provideAppDatabase(context));
  }
}
