/*
 * Supplies UserManagementRepositoryImpl instances, each built around a SearchRoomDataSource read
 * from an injected provider; the scope and qualifier annotations carry no value.
 */
package com.belvelix.realtor.data.repository.internal;

import com.belvelix.database.room.datasource.SearchRoomDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserManagementRepositoryImpl_Factory implements Factory<UserManagementRepositoryImpl> {
  private final Provider<SearchRoomDataSource> searchRoomDataSourceProvider;

  private UserManagementRepositoryImpl_Factory(
      Provider<SearchRoomDataSource> searchRoomDataSourceProvider) {
    this.searchRoomDataSourceProvider = searchRoomDataSourceProvider;
  }

  @Override
  public UserManagementRepositoryImpl get() {
    // The data source is fetched from the provider at each get, not when the factory is created,
    // so each call builds a new repository.
    return newInstance(searchRoomDataSourceProvider.get());
  }

  public static UserManagementRepositoryImpl_Factory create(
      Provider<SearchRoomDataSource> searchRoomDataSourceProvider) {
    return new UserManagementRepositoryImpl_Factory(searchRoomDataSourceProvider);
  }

  /**
   * Static path that builds a repository directly from a data source already in hand, bypassing
   * the provider.
   */
  public static UserManagementRepositoryImpl newInstance(SearchRoomDataSource searchRoomDataSource) {
    return new UserManagementRepositoryImpl(searchRoomDataSource);
  }
}
