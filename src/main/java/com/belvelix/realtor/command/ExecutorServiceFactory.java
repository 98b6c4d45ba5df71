/*
 * Creates a new fixed thread pool on each call, sized by workload type; CONNECT gets two threads,
 * and every other type gets one, so its tasks run one at a time.
 */
package com.belvelix.realtor.command;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorServiceFactory {
    public static ExecutorService createExecutor(Type type) {
        return Executors.newFixedThreadPool(type.threadCount);
    }

    public enum Type {
        GEOCODER(1),
        MLS(1),
        COMMAND(1),
        EDW_TRACK(1),
        CONNECT(2),
        POI(1);

        int threadCount;

        Type(int threadCount) {
            this.threadCount = threadCount;
        }
    }
}
