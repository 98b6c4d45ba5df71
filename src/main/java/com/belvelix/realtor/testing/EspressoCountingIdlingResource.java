/*
 * Counts outstanding work for Espresso idling. Each increment marks a unit of work as started and
 * each decrement marks one as finished, and the resource reports idle whenever the count is zero.
 * A single static instance is shared, and installing a new one marks the previous instance
 * finished so that later decrements on it throw. Reaching zero fires the registered idle callback.
 * For example, two increments then two decrements give counts 1, 2, 1, 0 and notify only on the
 * last decrement.
 */
package com.belvelix.realtor.testing;

import android.support.annotation.Keep;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class EspressoCountingIdlingResource implements EspressoIdlingResource {

  @Keep
  public static void setInstance(final EspressoCountingIdlingResource instance) {
    if (EspressoCountingIdlingResource.instance != null) {
      EspressoCountingIdlingResource.instance.markFinished();
    }
    EspressoCountingIdlingResource.instance = instance;
  }

  public static EspressoCountingIdlingResource getInstance() {
    return instance;
  }

  /**
   * Volatile, so an instance set on one thread is visible to others.
   */
  private static volatile EspressoCountingIdlingResource instance;
  private final AtomicInteger busyCount = new AtomicInteger(0);
  /**
   * Only one callback is kept; registering again replaces the previous one.
   */
  private volatile ResourceCallback idleCallback;
  private boolean loggingEnabled;
  private boolean finished;

  @Keep
  public static void reset() {
    instance = null;
  }

  public EspressoCountingIdlingResource() {
  }

  @Override
  public String getName() {
    return EspressoCountingIdlingResource.class.getName();
  }

  @Override
  public boolean isIdleNow() {
    // Idle means no increment is still waiting for its matching decrement.
    return busyCount.get() == 0;
  }

  @Override
  @Keep
  public void registerIdleTransitionCallback(final ResourceCallback callback) {
    idleCallback = callback;
  }

  public void incrementCounter() {
    final int count = busyCount.incrementAndGet();
    Log.d(EspressoCountingIdlingResource.class.getName(), "Incremented: " + count);
  }

  /**
   * Reaching zero notifies the callback registered on this instance.
   * The finished and -1 checks throw only after the count has changed and any callback has run.
   */
  public void decrementCounter() {
    final int count = busyCount.decrementAndGet();
    Log.d(EspressoCountingIdlingResource.class.getName(), "Decremented: " + count);
    final ResourceCallback callback = idleCallback;
    if (count == 0 && callback != null) {
      Log.d(EspressoCountingIdlingResource.class.getName(), "Going idle.");
      callback.onIdle();
    }
    if (finished) {
      throw new IllegalStateException("EspressoCountingIdlingResource called when finished.");
    }
    if (count == -1) {
      throw new IllegalStateException("EspressoCountingIdlingResource decremented too many times (-1).");
    }
  }

  public void markFinished() {
    finished = true;
  }

  public void setLoggingEnabled(boolean loggingEnabled) {
    this.loggingEnabled = loggingEnabled;
  }
}
