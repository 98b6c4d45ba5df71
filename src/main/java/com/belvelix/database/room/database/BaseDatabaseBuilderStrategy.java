/*
 * Lets callers choose how a Room builder becomes an AppDatabase: createDatabase varies per
 * subclass, and build is the plain default.
 */
package com.belvelix.database.room.database;

import androidx.room.RoomDatabase;

public abstract class BaseDatabaseBuilderStrategy {

    public AppDatabase build(RoomDatabase.Builder<AppDatabase> builder) {
        return builder.build();
    }

    protected abstract AppDatabase createDatabase(RoomDatabase.Builder<AppDatabase> builder);
}
