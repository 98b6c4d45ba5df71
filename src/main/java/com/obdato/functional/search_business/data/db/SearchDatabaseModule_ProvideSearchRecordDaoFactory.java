/*
 * Supplies the SearchRecordDao by asking SearchDatabaseModule to get it from a SearchDatabase, so
 * a database must be available before the DAO can be provided.
 */
package com.obdato.functional.search_business.data.db;

import com.obdato.functional.search_business.data.db.dao.SearchRecordDao;
import com.obdato.functional.search_business.data.db.database.SearchDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class SearchDatabaseModule_ProvideSearchRecordDaoFactory implements Factory<SearchRecordDao> {
  /**
   * Because it takes the database as an argument, this binding depends on the SearchDatabase
   * binding. The DAO itself is recorded as singleton scoped.
   */
  public static SearchRecordDao provideSearchRecordDao(SearchDatabaseModule instance,
      SearchDatabase searchDatabase) {
    // A null DAO from provideSearchRecordDao causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRecordDao(searchDatabase));
  }
}
