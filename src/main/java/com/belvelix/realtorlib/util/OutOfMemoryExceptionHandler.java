/*
 * Uncaught-exception handler that, when the throwable's class is exactly OutOfMemoryError, writes
 * an hprof heap dump to the configured heap_dump_path, deleting any existing file there first. It
 * then passes every exception on to the default handler captured when the class was loaded.
 */
package com.belvelix.realtorlib.util;

import android.os.Debug;

import com.belvelix.realtorlib.environment.EnvSetting;

import java.io.File;

public class OutOfMemoryExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final static String HEAP_DUMP_FILE_NAME = (String) EnvSetting.getInstance().getValue("heap_dump_path").getValue();

    /**
     * Captured once when the class is initialized, so it is whatever handler was the default
     * before this one.
     */
    private static final Thread.UncaughtExceptionHandler defaultUEH = Thread.getDefaultUncaughtExceptionHandler();

    public void uncaughtException(final Thread t, final Throwable ex) {

        // An exact class match, so subclasses of OutOfMemoryError produce no dump.
        if (ex.getClass().equals(OutOfMemoryError.class)) {
            if (!HEAP_DUMP_FILE_NAME.equals("")){
                try {
                    File file = new File(HEAP_DUMP_FILE_NAME);
                    if ( file.exists() ) {
                        file.delete();
                    }
                    Debug.dumpHprofData(HEAP_DUMP_FILE_NAME);
                } catch ( Exception e ) {
                    e.printStackTrace();
                    RealtorLog.e((OutOfMemoryExceptionHandler.class.getSimpleName()),"Exception writing out heap dump.  Check directory and/or file permissions.", e);
                }
            }
        }
        // Forwarding to another instance of this class would reach this same static handler again
        // and recurse without end, so that case is skipped.
        if (defaultUEH != null && !defaultUEH.getClass().equals(OutOfMemoryExceptionHandler.class)) {
            defaultUEH.uncaughtException(t, ex);
        }
    }
}
