/*
 * Builds and holds the app's single Room database, stored as AppDatabase.db in the app's database
 * directory, and exposes one abstract DAO getter per table group. getInstance creates it lazily
 * under a lock through buildDatabase with the production strategy, which registers the migrations.
 * buildAndMigrate opens the writable database right away, so a failing migration throws while the
 * database is being built. buildDatabase then deletes the file and builds a fresh database without
 * the migration list. The builder allows main-thread queries and falls back to destructive
 * migration when no migration path exists.
 */
package com.belvelix.database.room.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belvelix.database.room.dao.CommuteSearchDao;
import com.belvelix.database.room.dao.NotificationDao;
import com.belvelix.database.room.dao.NotificationSettingsDao;
import com.belvelix.database.room.dao.OpenHouseDao;
import com.belvelix.database.room.dao.PropertyDao;
import com.belvelix.database.room.dao.PropertyLabelEntriesDao;
import com.belvelix.database.room.dao.RmnNextStepInteractionDao;
import com.belvelix.database.room.dao.SearchDao;
import com.belvelix.database.room.dao.SearchLabelEntriesDao;
import com.belvelix.database.room.dao.ViewportSearchDao;
import com.belvelix.realtor.logger.RealtorLog;

import java.io.File;

/**
 * An AppDatabase provides a database instance to the whole app.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static final Object instanceLock = new Object();
    private static AppDatabase instance;
    private static boolean migrating;

    public static String getDatabaseFilePath(@NonNull Context context) {
        return context.getDatabasePath("AppDatabase.db").getPath();
    }

    public static AppDatabase buildDatabase(@NonNull Context context, @NonNull BaseDatabaseBuilderStrategy builder) {
        AppDatabase db;
        // isMigrationDisabled returns false, so this branch, which recovers from a failed open, is
        // the one taken.
        if (isMigrationDisabled() == false) {
            try {
                db = buildAndMigrate(context, builder);
            } catch (RuntimeException ex) {
                RealtorLog.e("MIGRATION ERROR", "Something terrible happened while migrating. Falling back... Error Message: \"" + ex.getMessage() + "\"");
                File dbFile = new File(getDatabaseFilePath(context));
                // buildAndMigrate has already closed the failed instance; deleting the file makes
                // the rebuild below create the schema from scratch.
                SQLiteDatabase.deleteDatabase(dbFile);
                db = builder.build(createBuilder(context));
                RealtorLog.e(ex);
            }
        } else {
            db = buildAndMigrate(context, builder);
        }
        migrating = false;
        return db;
    }

    private static RoomDatabase.Builder createBuilder(@NonNull Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, getDatabaseFilePath(context)).allowMainThreadQueries().fallbackToDestructiveMigration();
    }

    public static AppDatabase getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                // The application context is kept rather than the caller's, since the instance
                // lives as long as the static field.
                instance = buildDatabase(context.getApplicationContext(), new ProductionDatabaseStrategy());
            }
            return instance;
        }
    }

    private static boolean isMigrationDisabled() {
        return false;
    }

    private static AppDatabase buildAndMigrate(Context context, @NonNull BaseDatabaseBuilderStrategy builder) {
        AppDatabase db;
        db = builder.createDatabase(createBuilder(context));
        try {
            // Room opens lazily; asking for the writable database here forces creation and
            // migrations to run now, inside the caller's try block.
            db.getOpenHelper().getWritableDatabase();
        } catch (RuntimeException ex) {
            db.close();
            throw ex;
        }
        return db;
    }


    public abstract NotificationDao getNotificationDao();

    public abstract PropertyDao getPropertyDao();

    public abstract CommuteSearchDao getCommuteSearchDao();

    public abstract NotificationSettingsDao getNotificationSettingsDao();

    public abstract PropertyLabelEntriesDao getPropertyLabelEntriesDao();

    public abstract SearchDao getSearchDao();

    public abstract SearchLabelEntriesDao getSearchLabelEntriesDao();

    public abstract ViewportSearchDao getViewportSearchDao();

    public abstract RmnNextStepInteractionDao getRmnNextStepInteractionDao();

    public abstract OpenHouseDao getOpenHouseDao();
}
