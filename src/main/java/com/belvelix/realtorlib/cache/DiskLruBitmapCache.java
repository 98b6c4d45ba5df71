/*
 * Process-wide bitmap disk cache: getInstance lazily opens one DiskLruCache in the app's "bitmaps"
 * cache folder, putBitmap compresses bitmaps into entries, and getBitmap, toFile and containsKey
 * read them back through snapshots closed in finally blocks. urlToKey turns image URLs into entry
 * keys. All instance methods are synchronized on the one instance, and close releases the disk
 * cache and drops the singleton, so the next getInstance reopens it.
 */
package com.belvelix.realtorlib.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jakewharton.disklrucache.DiskLruCache;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.androidlib.util.Files;
import com.belvelix.realtorlib.util.RealtorLog;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * This class handles disk caching of bitmaps in conjunction with the
 * DiskLruCache class.
 */
public class DiskLruBitmapCache {
    private static final String LOG_TAG = DiskLruBitmapCache.class.getSimpleName();
    /**
     * Byte limit passed to DiskLruCache.open, 10,485,760; past it the library evicts least
     * recently used entries.
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 10; // 10MB
    /**
     * Passed to DiskLruCache.open with VALUE_COUNT; each entry holds one value, read and written
     * at index 0.
     */
    private static final int APP_VERSION = 1;
    private static final int VALUE_COUNT = 1;
    /**
     * Buffer size, 8192 bytes, for the streams wrapped around entry input and output.
     */
    static final int IO_BUFFER_SIZE = 8 * 1024;
    private DiskLruCache diskCache;
    /**
     * Format and quality used by writeBitmapToFile; BitmapFactory detects the format on read, so
     * entries carry no format tag.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int compressQuality = 100;

    private static DiskLruBitmapCache gInstance = null;

    /**
     * Creating a new DiskLruBitmapCache object backed by a DiskLruCache in the
     * given cache folder.
     */
    private DiskLruBitmapCache(Context context, String uniqueName, int diskCacheSize) {
        // Open failures are logged and not rethrown.
        try {
            // Set up disk cache
            File diskCacheDir = Files.getCacheFile(context, uniqueName, false);
            RealtorLog.d(LOG_TAG, "dish cache dir = " +  diskCacheDir.getPath());
            diskCache = DiskLruCache.open(diskCacheDir, APP_VERSION, VALUE_COUNT, diskCacheSize);
        } catch (IOException e) {
            RealtorLog.e(LOG_TAG, "fail to make DiskLruCache", e);
        }
    }

    /**
     * Creates the shared cache on first call, using the application context, the folder name
     * "bitmaps" and the 10MB limit.
     */
    public static synchronized DiskLruBitmapCache getInstance() {
        if (gInstance == null) {
            gInstance = new DiskLruBitmapCache(RealtorBaseApplication.getInstance(),
                "bitmaps", DISK_CACHE_SIZE);
        }
        return gInstance;
    }

    /**
     * The singleton is cleared even when close throws, so a later getInstance builds a fresh
     * cache.
     */
    public static synchronized void close() {
        if (gInstance != null) {
            try {
                gInstance.diskCache.close();
            } catch (IOException e) {
                RealtorLog.e(LOG_TAG, "fail to close DiskLruCache", e);
            }
            gInstance = null;
        }
    }

    public static String urlToKey(String url) {
        String key = null;
        int sep = url.lastIndexOf('/');
        if (sep == -1) {
            key = normalizeUrlKey(url);
        } else {
            int nextDash = url.indexOf('-', sep + 1);
            if (nextDash == -1) {
                nextDash = sep;
            }
            int urlHashCode = url.substring(0, nextDash).hashCode();
            String cacheKey = url.substring(nextDash + 1);
            key = urlHashCode + cacheKey;
            key = normalizeUrlKey(key);
        }
        return key;
    }

    /**
     * Replaces space, '&' and '?' with '_' and '.' with '-', then lowercases with a fixed locale
     * so the key does not vary with the device default; e.g. "A b.JPG" becomes "a_b-jpg". Null
     * passes through.
     */
    private static String normalizeUrlKey(String url) {
        if (url != null) {
            StringBuilder buf = new StringBuilder();
            for (int i = 0; i < url.length(); ++i) {
                char c = url.charAt(i);
                switch (c) {
                case ' ':
                case '&':
                case '?':
                    c = '_';
                    break;
                case '.':
                    c = '-';
                    break;
                }
                buf.append(c);
            }
            url = buf.toString().toLowerCase(Locale.US);
        }
        return url;
    }

    /**
     * Add a bitmap into the disk cache
     */
    public synchronized void putBitmap(final String key, final Bitmap data) {
        DiskLruCache.Editor editor = null;
        try {
            // edit returns null while another edit of the same key is open, and the bitmap is then
            // skipped without logging.
            editor = diskCache.edit(key);
            if (editor != null) {
                if (writeBitmapToFile(data, editor)) {
                    // On a failed compress or an IOException the editor is aborted, so no partial
                    // entry is kept.
                    diskCache.flush();
                    editor.commit();
                } else {
                    editor.abort();
                    RealtorLog.e(LOG_TAG, "fail to cache for " + key);
                }
            }
        } catch (IOException e) {
            RealtorLog.e(LOG_TAG, "fail to cache for " + key, e);
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns null for a missing key, a read error or undecodable data; the finally block closes
     * the snapshot on every path, including the early return.
     */
    public synchronized Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(key);
            if (snapshot == null) {
                return null;
            }
            final InputStream in = snapshot.getInputStream(0);
            if (in != null) {
                final BitmapFactory.Options opts = new BitmapFactory.Options();
                // Lets older Android releases reclaim the decoded pixels under memory pressure;
                // newer releases ignore the flag.
                opts.inPurgeable = true;
                bitmap = BitmapFactoryInstrumentation.decodeStream(new BufferedInputStream(in, IO_BUFFER_SIZE),
                        null, opts);
            }
        } catch (IOException e) {
            RealtorLog.e(LOG_TAG, "fail to get cache for " + key, e);
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return bitmap;
    }

    /**
     * Copies the stored bytes of an entry, without decoding, over the contents of toFile; returns
     * true only when the whole copy finished.
     */
    public synchronized boolean toFile(String key, File toFile) {
        boolean saved = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(key);
            if (snapshot == null) {
                return false;
            }
            final InputStream in = snapshot.getInputStream(0);
            if (in == null) {
                return false;
            }
            BufferedInputStream b = new BufferedInputStream(in, IO_BUFFER_SIZE);
            // The output file is closed even if the copy fails; the input is released when the
            // snapshot closes.
            try (OutputStream outStream = new FileOutputStream(toFile)) {
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = b.read(buffer)) > 0) {
                    outStream.write(buffer, 0, len);
                }
            }
            saved = true;
        } catch (IOException e) {
            RealtorLog.e(LOG_TAG, "fail to write cache to file " + key, e);
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return saved;
    }

    /**
     * Attempts to write the bitmap to file using the compress method indicated
     * in {@link #compressFormat}. The quality of the compressed image is
     * determined in {@link #compressQuality}.
     * 
     * @return true if successful, false otherwise
     */
    private boolean writeBitmapToFile(Bitmap data, DiskLruCache.Editor editor) throws IOException,
        FileNotFoundException {
        // Closing the buffered stream flushes it into the editor's file even when compress returns
        // false; putBitmap then chooses commit or abort.
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(editor.newOutputStream(0), IO_BUFFER_SIZE);
            return data.compress(compressFormat, compressQuality, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Returns true if the given key is contained in the disk cache.
     * 
     * @return true if key exists in cache.
     */
    public synchronized boolean containsKey(String key) {
        // Checks presence by opening a snapshot, which also counts as a read for LRU ordering; an
        // IOException is reported as absent.
        boolean contained = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(key);
            contained = snapshot != null;
        } catch (IOException e) {
            RealtorLog.e(LOG_TAG, "fail in containsKey for " + key, e);
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return contained;
    }

    /**
     * Drops all key information from the disk cache
     */
    public synchronized void clearCache() {
        try {
            // Removes every entry together with the journal directory, then reopens an empty cache.
            File dir = diskCache.getDirectory();
            diskCache.delete();
            // Reopens with the fixed DISK_CACHE_SIZE, not the size given to the constructor; for
            // the singleton the two are the same.
            diskCache = DiskLruCache.open(dir, APP_VERSION, VALUE_COUNT, DISK_CACHE_SIZE);
        } catch (IOException e) {
            RealtorLog.e(LOG_TAG, "faile to clear cache ", e);
        }
    }

    /**
     * Returns the cache folder.
     * 
     * @return the cache folder.
     */
    public synchronized File getCacheFolder() {
        return diskCache.getDirectory();
    }
}
