/*
 * Writes built-in labels into the labels table, marked with internal = 1. insertMissingLabels
 * first counts which of the given label ids already exist as internal rows. Depending on that
 * count, it rewrites all the given labels in one REPLACE statement whose placeholders and bind
 * arguments are generated to match the number of labels. Any runtime error is logged and
 * swallowed, and the cursor is closed in every case.
 */
package com.belvelix.database.room.database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.belvelix.database.room.constants.InternalLabel;
import com.belvelix.database.room.constants.Label;
import com.belvelix.realtor.logger.RealtorLog;

public abstract class Prepopulate {
    public static final Label[] allLabels = Label.values();

    final static Label[] internalLabels = new Label[]{
        InternalLabel.eighthLabel(),
        InternalLabel.sixthLabel(),
        InternalLabel.thirdLabel(),
        InternalLabel.eleventhLabel(),
        InternalLabel.ninthLabel(),
        InternalLabel.seventhLabel(),
        InternalLabel.secondLabel(),
        InternalLabel.firstLabel(),
        InternalLabel.fifthLabel(),
        InternalLabel.fourthLabel()
    };

    /**
     * Holds the same ten labels as internalLabels in the same order, with tenthLabel appended as
     * an eleventh.
     */
    static final Label[] extendedInternalLabels = new Label[]{
            InternalLabel.eighthLabel(),
            InternalLabel.sixthLabel(),
            InternalLabel.thirdLabel(),
            InternalLabel.eleventhLabel(),
            InternalLabel.ninthLabel(),
            InternalLabel.seventhLabel(),
            InternalLabel.secondLabel(),
            InternalLabel.firstLabel(),
            InternalLabel.fifthLabel(),
            InternalLabel.fourthLabel(),
            InternalLabel.tenthLabel()
    };

    private static String buildReplaceSql(Label[] labels) {
        // Every row hardcodes internal as 1, so only the id and name of each label are bound.
        return "REPLACE INTO labels (id, name, internal) VALUES " +
                buildValuePlaceholders(labels.length) + ";";
    }

    // id and name of each label, in pairs
    private static Object[] buildBindArgs(Label[] labels) {
        // Two slots per label are filled in pairs: for labels A and B the array is [A.id, A.name,
        // B.id, B.name], and i / 2 maps each pair back to its label.
        Object[] args = new Object[labels.length * 2];
        for (int i = 0; i < args.length; i += 2) {
            args[i] = labels[i / 2].getId();
            args[i + 1] = labels[i / 2].getName();
        }
        return args;
    }

    private static Object[] buildIdArgs(Label[] labels) {
        Object[] args = new Object[labels.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = labels[i].getId();
        }
        return args;
    }

    private static String buildValuePlaceholders(int labelsCount) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < labelsCount; ++i) {
            stringBuilder.append("(?,?,1)");
            // There is no comma after the last row, so 3 labels give (?,?,1),(?,?,1),(?,?,1).
            if (i < labelsCount - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    private static String buildIdPlaceholders(int labelsCount) {
        // The capacity matches the exact output length; for example, 3 ids give ?,?,? which is 5
        // characters.
        StringBuilder sb = new StringBuilder((labelsCount * 2) - 1);
        sb.append("?");
        for (int i = 1; i < labelsCount; i++) {
            sb.append(",?");
        }
        return sb.toString();
    }

    static void insertMissingLabels(SupportSQLiteDatabase db, Label... labels) {
        Cursor cursor = null;
        try {
            // The id placeholders and the array from buildIdArgs come from the same labels, so
            // placeholders and arguments line up one to one.
            cursor = db.query("SELECT * FROM labels WHERE id in (" + buildIdPlaceholders(labels.length) + ") AND internal = 1;", buildIdArgs(labels));
            if (cursor.getCount() < allLabels.length) {
                String sql = buildReplaceSql(labels);
                Object[] bindArgs = buildBindArgs(labels);
                db.execSQL(sql, bindArgs);
            }
        }
        catch (RuntimeException ex) {
            RealtorLog.e(ex);
        }
         finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
