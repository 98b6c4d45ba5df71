/*
 * Supplies the singleton SearchDatabase by handing the application Context to
 * SearchDatabaseModule.provideSearchDatabase.
 */
package com.obdato.functional.search_business.data.db;

import android.content.Context;

import com.obdato.functional.search_business.data.db.database.SearchDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class SearchDatabaseModule_ProvideSearchDatabaseFactory implements Factory<SearchDatabase> {
  /**
   * The module instance is passed in by the caller. appContext is expected to carry the
   * application-context qualifier recorded above, not an activity context.
   */
  public static SearchDatabase provideSearchDatabase(SearchDatabaseModule instance,
      Context appContext) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing out a missing database.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDatabase(appContext));
  }
}
