/*
 * Holds the DBFlow table migrations for NotificationRow and SearchRow plus two helpers: one passes
 * FlowLog.Level.V to FlowLog, and one copies the database file to external storage. Each migration
 * calls super.a() first and then passes each column name with SQLiteType.INTEGER to a(...).
 */
package com.belvelix.database.database;

import android.os.Environment;
import android.util.Log;

import com.belvelix.database.table.NotificationRow;
import com.belvelix.database.table.NotificationRow_Table;
import com.belvelix.database.table.SearchRow;
import com.belvelix.database.table.SearchRow_Table;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class AppDatabase {


    private static final String logTag = AppDatabase.class.getSimpleName();

    public static class AppDatabaseMigration extends AlterTableMigration<NotificationRow> {

        public AppDatabaseMigration() {
            super(NotificationRow.class);
        }

        @Override
        public void a() {
            super.a();
            a(SQLiteType.INTEGER, NotificationRow_Table.k.g());
        }
    }

    /**
     * Lists SearchRow columns e, f, g and h in one migration, all as INTEGER.
     */
    public static class SearchRowV4Migration extends AlterTableMigration<SearchRow> {

        public SearchRowV4Migration() {
            super(SearchRow.class);
        }

        @Override
        public void a() {
            super.a();
            a(SQLiteType.INTEGER, SearchRow_Table.e.g());
            a(SQLiteType.INTEGER, SearchRow_Table.f.g());
            a(SQLiteType.INTEGER, SearchRow_Table.g.g());
            a(SQLiteType.INTEGER, SearchRow_Table.h.g());
        }
    }

    public static class SearchRowV5Migration extends AlterTableMigration<SearchRow> {

        public SearchRowV5Migration() {
            super(SearchRow.class);
        }

        @Override
        public void a() {
            super.a();
            a(SQLiteType.INTEGER, SearchRow_Table.S.g());
        }
    }

    public static void enableVerboseLogging() {
        FlowLog.a(FlowLog.Level.V);
    }

    /**
     * Copies AppDatabase.db from the app's database directory to a file of the same name at the
     * top of external storage, replacing any file already there, and returns that file's path.
     * Each failure path logs a message and returns null.
     */
    public static String backupDatabase() {
        //
        // Backup Database
        //
        try {
            File sd = Environment.getExternalStorageDirectory();

            // When external storage cannot be written, nothing is copied and the storage path is
            // logged.
            if (sd.canWrite()) {

                //
                // DBFlow Database
                //
                File srcDb = FlowManager.b().getDatabasePath("AppDatabase.db");

                // Copy main database file
                File backupSrcDb = new File(sd, srcDb.getName());

                FileChannel src = null;
                FileChannel dst = null;

                try {
                    src = new FileInputStream(srcDb).getChannel();
                    dst = new FileOutputStream(backupSrcDb).getChannel();
                    // Copies the whole source with one transferFrom call, starting at position 0
                    // of the destination.
                    dst.transferFrom(src, 0, src.size());

                    String path = backupSrcDb.toString();
                    // The finally block still closes both channels before this value reaches the
                    // caller. An IOException from those closes is caught by the outer handler, and
                    // the method then returns null.
                    return path;

                } catch (FileNotFoundException e) {
                    // Raised when the source is missing or the destination cannot be opened;
                    // either way the method ends with null.
                    Log.e(logTag, "Database does not exist: " + srcDb);
                } finally {
                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }

            } else {
                Log.e(logTag, "Cannot write to sdcard path: " + sd);
            }
        } catch (Exception e) {
            Log.e(logTag, "Backup error: " + e.getLocalizedMessage());
        }

        return null;
    }
}
