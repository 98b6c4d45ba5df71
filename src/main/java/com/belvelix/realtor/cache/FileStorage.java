/*
 * Keeps HTTP responses as files in the app cache directory, one file per key after URL punctuation
 * is flattened to underscores. A read wraps the file in a 200 response for the handler; store
 * writes the incoming stream to disk and returns a new response reading that file. The static
 * cleanupCache sweep deletes files older than two days, running at most once per two days in a
 * process.
 */
package com.belvelix.realtor.cache;

import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtor.net.HttpResponseDataImpl;
import com.belvelix.realtor.util.Files;
import com.belvelix.realtor.util.Procedure;
import com.belvelix.realtor.util.RealtorLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileStorage implements Storage<HttpResponseData> {
  private static final String LOG_TAG = FileStorage.class.getSimpleName();

  // time has been hardcoded to 2 days
  private static final long morethan2days = 48L * 60L * 60L * 1000L; // 2 days in milliseconds

  /**
   * Time of the last sweep; starting at zero makes the first call in a process sweep.
   */
  private static long cacheCleanupTime = 0;

  public <V> V get(final String key, final Procedure<HttpResponseData, V> handler) {
    V result = null;
    String filePath = convertToFilePath(key);
    File file = fileFor(filePath);
    // A missing file returns null without running the handler, which sends CacheImpl to its
    // fallback.
    if (file.exists()) {
      FileInputStream stream = null;
      try {
        stream = new FileInputStream(file);
        // The stream is closed in finally once the handler returns, so the handler must consume it
        // inside run.
        result = handler.run(new HttpResponseDataImpl(200, stream));
      } catch (FileNotFoundException e) {
        RealtorLog.d(FileStorage.class.getSimpleName(), "file not found: " + filePath);
        // Reached when the file vanishes between the exists check and the open; the handler then
        // gets null.
        result = handler.run(null);
      } finally {
        try {
          if (stream != null) {
            stream.close();
          }
        } catch (IOException e2) {
        }
      }
    }

    return result;
  }

  private File fileFor(String filePath) {
    return new File(getCacheDir(), filePath);
  }

  public static void cleanupCache() {
    long currentTime = System.currentTimeMillis();
    // E.g. after a sweep at time T, calls before T plus 48 hours do nothing.
    if (currentTime - cacheCleanupTime >= morethan2days) {
      cacheCleanupTime = currentTime;
      long deleteAllBefore = currentTime - morethan2days;
      deleteFile(getCacheDir(), deleteAllBefore);
    }
  }

  private static void deleteFile(File f, long deleteAllBefore) {
    if (f != null) {
      if (f.isDirectory()) {
        String[] files = f.list();
        for (int i = 0; i < files.length; i++) {
          final File child = new File(f, files[i]);
          deleteFile(child, deleteAllBefore); // recursive;
        }
      } else if (f.isFile()) {
        long lastModified = f.lastModified();
        // Files modified exactly at the cutoff are deleted too; directories are never removed.
        if (lastModified <= deleteAllBefore) {
          RealtorLog.d(LOG_TAG, "delete old cache file " + f.getAbsolutePath());
          f.delete();
        }
      }
    }
  }

  public static File getCacheDir() {
    return RealtorApplication.getInstance().getCacheDir();
  }

  public boolean isLocal() {
    return true;
  }

  public boolean has(String key) {
    return fileFor(convertToFilePath(key)).exists();
  }

  public HttpResponseData store(String key, HttpResponseData stream) {
    HttpResponseData r = stream;
    File file = null;
    try {
      if (stream == null) {
        RealtorLog.d(FileStorage.class.getSimpleName(), " received a null stream for url " + key);
      } else {
        String filePath = convertToFilePath(key);
        file = fileFor(filePath);
        Files.writeStreamToFile(file, stream.getResponseStream());
        // Writing consumed the original stream, so the caller gets a fresh stream over the saved
        // file; null input is returned unchanged.
        r = new HttpResponseDataImpl(200, new FileInputStream(file));
      }
    } catch (IOException e) {
      throw new RuntimeException("error storing file: " + file, e);
    }

    return r;
  }

  private String convertToFilePath(String url) {
    return url.replace("://", "_").replace("/", "_").replace("?", "_").replace("&", "_");
  }
}
