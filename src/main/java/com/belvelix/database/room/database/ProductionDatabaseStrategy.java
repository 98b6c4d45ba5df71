/*
 * Builds the production database with the migrations that Migrations.getMigrations returns
 * registered on the builder.
 */
package com.belvelix.database.room.database;

import androidx.room.RoomDatabase;

public class ProductionDatabaseStrategy extends BaseDatabaseBuilderStrategy {
    @Override
    public AppDatabase createDatabase(RoomDatabase.Builder<AppDatabase> builder) {
        return builder.addMigrations(Migrations.getMigrations()).build();
    }
}
