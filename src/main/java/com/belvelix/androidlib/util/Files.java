/*
 * Finds a cache file location and reads or writes whole text files. getCacheFile prefers the
 * external cache directory from getExternalCacheDir, which asks the Context first and otherwise
 * builds the path under external storage. It falls back to the internal cache unless internalOnly
 * is set. The read and write helpers close their streams in finally blocks and ignore errors on
 * close.
 */
package com.belvelix.androidlib.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

public class Files {
    public static File getCacheFile(Context context, String uniqueName, boolean internalOnly) {
        // Check if media is mounted or storage is built-in, if so, try and use
        // external cache dir
        String cachePath = null;
        // External storage is tried when media is mounted, or when the storage is built in and so
        // can't be removed.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isExternalStorageRemovable()) {
            File externalCacheDir = Files.getExternalCacheDir(context);
            if (externalCacheDir != null) {
                cachePath = externalCacheDir.getPath();
            }
        }

        // Fall back to the internal cache dir
        if (cachePath == null && !internalOnly) {
            // When internalOnly is true, the internal directory is never used, so the method
            // returns null if no external path was found.
            cachePath = context.getCacheDir().getPath();
        }

        // For example, uniqueName "thumbs" with cachePath "/x/cache" gives "/x/cache/thumbs". The
        // File is only a path; nothing is created on disk.
        return cachePath == null ? null : new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Get the external app cache directory.
     *
     * @param context The context to use
     * @return The external cache dir
     */
    static File getExternalCacheDir(Context context) {
        if (Files.hasExternalCacheDir()) {
            File cache = context.getExternalCacheDir();
            if (cache != null) {
                return cache;
            }
        }

        // Otherwise construct the external cache dir ourselves
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        File storageDirectory = Environment.getExternalStorageDirectory();
        return storageDirectory != null ? new File(storageDirectory.getPath() + cacheDir) : null;
    }

    static boolean hasExternalCacheDir() {
        return true;
    }

    static boolean isExternalStorageRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    public static String readStringFromFile(File file) throws IOException {
        return readStringFromFile(file, Charset.forName("UTF-8"));
    }

    public static void writeStringToFile(File file, String content) throws IOException {
        Writer writer = null;
        try {
            // FileWriter replaces any existing content and encodes with the platform default
            // charset.
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } finally {
            if (writer != null) {
                try {
                    // Closing the BufferedWriter also closes the FileWriter. An error on close is
                    // ignored, since the content was already flushed.
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String readStringFromFile(File file, Charset encoding) throws IOException {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            Reader reader = new BufferedReader(new InputStreamReader(fis, encoding));

            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[8192];
            int read;
            // read returns -1 at end of input, which ends the loop. Text is copied in chunks of up
            // to 8192 chars.
            while ((read = reader.read(buffer, 0, buffer.length)) > 0) {
                builder.append(buffer, 0, read);
            }
            return builder.toString();
        } finally {
            // Closing the FileInputStream releases the file even though the readers wrapping it
            // are not closed. A close error is ignored, so the result or the read's own exception
            // is what the caller sees.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignore) {
                }
            }
        }

    }
}
