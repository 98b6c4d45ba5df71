/*
 * Wraps a 10 MiB DiskLruCache in the "bitmaps" cache subfolder behind one lazily created instance
 * shared through getInstance(). Callers turn a URL into a normalized key with urlToKey, then check
 * for an entry with containsKey, decode it into a Bitmap with getBitmap, or copy its bytes to a
 * file with toFile. The instance methods are synchronized and close each snapshot they obtain.
 * close() shuts the cache and drops the instance, so the next getInstance() opens it again.
 */
package com.belvelix.realtor.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jakewharton.disklrucache.DiskLruCache;
import com.belvelix.androidlib.util.Files;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.main.MainApplication;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

@Instrumented
public class DiskLruBitmapCache {
    private static final String		LOG_TAG				= DiskLruBitmapCache.class.getSimpleName();

    /**
     * Assigned only in the constructor, and left null when opening the cache directory throws,
     * because that IOException is only logged.
     */
    private DiskLruCache			diskCache;

    private static final int		APP_VERSION			= 1;
    private static final int		VALUE_COUNT			= 1;
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes, the maximum size that getInstance() hands to
     * DiskLruCache.open.
     */
    private static final int		DISK_CACHE_SIZE		= 1024 * 1024 * 10;

    // Buffer size for reading cache entries
    static final int				IO_BUFFER_SIZE		= 8 * 1024;

    /**
     * Read and written only inside the static synchronized methods, so creating and closing the
     * instance cannot interleave across threads.
     */
    private static DiskLruBitmapCache gInstance			= null;

    private DiskLruBitmapCache(Context context, String subFolderNmae, int size) {
        try {
            File cacheDir = Files.getCacheFile(context, subFolderNmae, false);
            RealtorLog.d(LOG_TAG, "dish cache dir = " + cacheDir.getPath());
            diskCache = DiskLruCache.open(cacheDir, APP_VERSION, VALUE_COUNT, size);
        } catch (IOException e) {
            RealtorLog.e(LOG_TAG, "fail to make DiskLruCache", e);
        }
    }

    /**
     * Clears the instance only when a cache was actually opened. A failed close is logged and the
     * instance is still dropped, so a later getInstance() builds a fresh one.
     */
    public static synchronized void close() {
        if (gInstance != null && gInstance.diskCache != null) {
            try {
                gInstance.diskCache.close();
            } catch (IOException e) {
                RealtorLog.e(LOG_TAG, "fail to close DiskLruCache", e);
            }
            gInstance = null;
        }
    }

    public static synchronized DiskLruBitmapCache getInstance() {
        if (gInstance == null) {
            gInstance = new DiskLruBitmapCache(MainApplication.getInstance(),
                            "bitmaps", DISK_CACHE_SIZE);
        }
        return gInstance;
    }

    // Replaces characters unsuitable for cache keys and lowercases the result
    private static String normalizeUrlKey(String key) {
        if(key == null) {
            return null;
        }

        // Each character maps one-to-one, so the key keeps its length: "A.b?c&d e" becomes
        // "a-b_c_d_e". Characters outside the four listed, such as '/' or ':', pass through
        // unchanged.
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < key.length(); ++ i) {
            char newCh = key.charAt(i);
            switch (newCh) {
            case '&' :
            case ' ' :
                newCh = '_';
                break;
            case '.' :
                newCh = '-';
                break;
            case '?' :
                newCh = '_';
                break;
            default :
                break;
            }
            sb.append(newCh);
        }

        return sb.toString().toLowerCase(Locale.US);
    }

    public static String urlToKey(final String url) {
        int domainIsEndPos = url.lastIndexOf('/');
        if(domainIsEndPos == -1){
            return normalizeUrlKey(url);
        }

        int firstDomainPortionEnd = url.indexOf('-', domainIsEndPos+1);
        int domainIsLen = (firstDomainPortionEnd == -1) ? domainIsEndPos : firstDomainPortionEnd;
        String domainIs = url.substring(0, domainIsLen);
        // The variable now holds the prefix's hash, not a length; a negative hash keeps its
        // leading '-' in the key.
        domainIsLen = domainIs.hashCode();

        domainIsEndPos = (firstDomainPortionEnd == -1) ? domainIsEndPos : firstDomainPortionEnd;

        final String key = domainIsLen + url.substring(domainIsEndPos + 1);
        return normalizeUrlKey(key);
    }

    /**
     * An IOException is logged and reported as false, and the snapshot from D is closed on every
     * path.
     */
    public synchronized boolean containsKey(String key) {
        boolean containsKey = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.D(key);
            containsKey = snapshot != null;
        } catch (final IOException e) {
            RealtorLog.e(LOG_TAG, "fail in containsKey for " + key, e);
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return containsKey;
    }

    /**
     * Returns null when D yields no snapshot, when a(0) returns null, or when reading throws. The
     * bytes are decoded through a buffer of IO_BUFFER_SIZE, and the snapshot is closed before
     * returning.
     */
    public synchronized Bitmap getBitmap(String key) {
        DiskLruCache.Snapshot snapshot = null;
        Bitmap b = null;
        try {
            snapshot = diskCache.D(key);
            if (snapshot == null) {
                return null;
            }
            final InputStream in = snapshot.a(0);
            if (in != null) {
                final BufferedInputStream buffIn = new BufferedInputStream(in, IO_BUFFER_SIZE);
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inPurgeable = true;
                b = BitmapFactoryInstrumentation.decodeStream(buffIn, null, o);
            }
        } catch (final IOException e) {
            RealtorLog.e(LOG_TAG, "fail to get cache for " + key, e);
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return b;
    }

    public synchronized File getCacheFolder() {
        return diskCache.E();
    }

    /**
     * Copies the entry's bytes into targetFile, replacing its contents, and returns true only
     * after the copy finishes. False means there was no snapshot, a null stream, or an
     * IOException, which is logged.
     */
    public synchronized boolean toFile(String key, File targetFile) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.D(key);
            if (snapshot == null) {
                return false;
            }
            final InputStream in = snapshot.a(0);
            if (in != null) {
                final BufferedInputStream buffIn = new BufferedInputStream(in, IO_BUFFER_SIZE);
                OutputStream out = new FileOutputStream(targetFile);
                try {
                    byte[] buffer = new byte[1024];

                    int read;
                    while ((read = buffIn.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
                return true;
            }

        } catch (IOException e) {
            RealtorLog.e(LOG_TAG, "fail to write cache to file " + key, e);
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return false;
    }
}
