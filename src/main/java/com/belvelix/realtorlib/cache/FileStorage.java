/*
 * Keeps HTTP response bodies as files in the app cache directory, one per URL, named by flattening
 * the URL into a single path segment. get reads a file into a 200 response for the caller's
 * procedure, and store writes a body out and returns a response carrying the file path. Static
 * helpers prune files older than two days at most once per interval, delete queued paths, and copy
 * a bitmap-cache entry into a file from Files.getCacheFile.
 */
package com.belvelix.realtorlib.cache;

import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.net.HttpResponseDataImpl;
import com.belvelix.androidlib.util.Files;
import com.belvelix.realtorlib.util.Procedure;
import com.belvelix.realtorlib.util.RealtorLog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

public class FileStorage implements Storage<HttpResponseData> {
    private static final String LOG_TAG = FileStorage.class.getSimpleName();

    /**
     * Time of the last age-based sweep; the starting 0 makes the first cleanupCache call sweep.
     */
    private static long gCacheCleanupTime = 0L;
    /**
     * Filled by addFileToDelete; cleanupCache deletes these paths but never empties the list, so
     * each later call tries them again.
     */
    private static ArrayList<String> gFilesToRemove = new ArrayList<String>();

    @Override
    public <V> V get(String url, Procedure<HttpResponseData, V> procedure) {
        // A missing file returns null without calling the procedure, which CacheImpl treats as a
        // miss; a read error calls the procedure with null instead.
        String url2 = convertToFilePath(url);
        File file = fileFor(url2);

        V ret = null;

        if (file.exists()) {
            try {
                // The body is rebuilt as an HTTP 200 response, with the file path as the third
                // argument.
                ret = procedure.run(new HttpResponseDataImpl(HttpURLConnection.HTTP_OK, Files.readStringFromFile(file), file.toString()));
            } catch (IOException e) {
                RealtorLog.d(FileStorage.class.getSimpleName(), "file not found: " + url2);
                ret = procedure.run(null);
            }
        }

        return ret;
    }

    private static File fileFor(String url) {
        return new File(getCacheDir(), url);
    }

    public static void cleanupCache() {
        // 172,800,000 ms; the int product stays below Integer.MAX_VALUE before widening to long.
        final long INTERVAL = 1000 * 60 * 60 * 24 * 2; // 2 days in
                                                       // milliseconds
        long now = System.currentTimeMillis();
        // Sweeps at most once per two days per process; a file last modified three days ago is
        // deleted, while one modified yesterday stays.
        if (now - gCacheCleanupTime >= INTERVAL) {
            gCacheCleanupTime = now;
            long aftermath = now - INTERVAL;
            deleteFile(getCacheDir(), aftermath);
        }
        // Queued deletions run on every call, whatever the interval.
        for (String fileName : gFilesToRemove) {
            File f = new File(fileName);
            if (f.exists())
                f.delete();
        }
    }

    /**
     * Returns the path of the written copy, or null when no target file is available, the bitmap
     * entry is missing, or an IOException occurs.
     */
    public static String copyFileFromCacheToExternalStorage(final String url) {
        File toFile = null;
        String filePath = null;
        try {
            final String filename = convertToFilePath(url);
            toFile = Files.getCacheFile(RealtorBaseApplication.getInstance(), filename, true);
            if (toFile != null) {
                if (toFile.exists()) {
                    toFile.delete();
                }
                toFile.createNewFile();
                toFile.deleteOnExit(); // delete when application quit
                // The lookup key is derived from the original URL, not from the flattened
                // filename.
                String key = DiskLruBitmapCache.urlToKey(url);
                if (DiskLruBitmapCache.getInstance().toFile(key, toFile)) {
                    filePath = toFile.getPath();
                }
            }
        } catch (IOException e) {
        }
        return filePath;
    }

    public static void addFileToDelete(String fileName) {
        gFilesToRemove.add(fileName);
    }

    /**
     * Recurses through directories and deletes only regular files modified at or before time;
     * directories themselves are kept even when emptied.
     */
    private static void deleteFile(File whatever, long time) {
        if (whatever != null) {
            if (whatever.isDirectory()) {
                String[] child = whatever.list();
                for (int i = 0; i < child.length; i++) {
                    deleteFile(new File(whatever, child[i]), time);
                }
            } else if (whatever.isFile()) {
                if (whatever.lastModified() <= time) {
                    RealtorLog.d(LOG_TAG, "delete old cache file " + whatever.getAbsolutePath());
                    whatever.delete();
                }
            }
        }
    }

    public static File getCacheDir() {
        return RealtorBaseApplication.getInstance().getCacheDir();
    }

    @Override
    public boolean isLocal() {
        return true;
    }

    @Override
    public boolean has(String key) {
        String url2 = convertToFilePath(key);
        File file = fileFor(url2);
        return file.exists();
    }

    @Override
    public HttpResponseData store(String url, HttpResponseData value) {
        File file = null;
        try {
            // A null value, such as a failed network fetch passed through CacheImpl, is not
            // written and yields null, so the handler sees a miss.
            if (value == null) {
                RealtorLog.d(FileStorage.class.getSimpleName(), " received a null stream for url " + url);
                return null;
            }
            String url2 = convertToFilePath(url);
            file = fileFor(url2);
            Files.writeStringToFile(file, value.getResponseBody());
            // Returns a new 200 response pointing at the file, not the incoming response, so the
            // original status is not kept.
            return new HttpResponseDataImpl(HttpURLConnection.HTTP_OK, value.getResponseBody(), file.toString());
        } catch (IOException e) {
            // Write failures are rethrown unchecked, with the target file in the message.
            throw new RuntimeException("error storing file: " + file, e);
        }
    }

    private static String convertToFilePath(String url) {
        return url.replace("://", "_").replace("/", "_").replace("?", "_").replace("&", "_");
    }
}
