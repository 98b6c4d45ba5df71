package com.belvelix.realtor_core.javalib.timer;

import com.belvelix.realtor_core.network.tracking.enums.Action;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Named stopwatches for performance measurements (app start, search, listing detail launch). A
 * manager travels in intents, so a timer started on one screen can be read on the next.
 */
public class TimerManager implements Serializable {

    private final boolean logTimes;
    private final HashMap<String, Long> startTimes = new HashMap<>();

    /**
     * @param logTimes print each stopped timer's elapsed time
     */
    public TimerManager(boolean logTimes) {
        this.logTimes = logTimes;
    }

    public synchronized void startTimer(String name) {
        startTimes.put(name, System.currentTimeMillis());
    }

    public void startTimer(Action action) {
        startTimer(action.name());
    }

    /**
     * Ends the timer and returns the milliseconds since it started, or -1 when it was not running.
     */
    public synchronized long stopTimer(String name) {
        Long start = startTimes.remove(name);
        if (start == null) {
            return -1;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (logTimes) {
            System.out.println("Timer " + name + ": " + elapsed + " ms");
        }
        return elapsed;
    }

    public synchronized void clearTimerIfExists(Action action) {
        startTimes.remove(action.name());
    }

    public synchronized void clearAndRestartTimer(Action action) {
        clearTimerIfExists(action);
        startTimer(action);
    }

    public synchronized void clearAllTimers() {
        startTimes.clear();
    }
}
