/*
 * Creates a new fixed-size thread pool for each workload type, sized by that type's thread count,
 * with a separate pool on every call.
 */
package com.belvelix.realtorlib.command;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorServiceFactory {

    private ExecutorServiceFactory() {
    }

    public static ExecutorService make(Type type) {
        return Executors.newFixedThreadPool(type.threadCount);
    }

    public enum Type {
        GEOCODER(1),
        MLS(1),
        COMMAND(1),
        EDW_TRACK(1),
        CONNECT(2),
        POI(1);

        /**
         * Pool size: CONNECT gets two threads and each other type gets one.
         */
        int threadCount;

        Type(int threadCount) {
            this.threadCount = threadCount;
        }
    }
}
