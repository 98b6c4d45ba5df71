package com.belvelix.realtor.android.inject;

import com.google.inject.Provider;
import com.belvelix.realtor.inject.FixedThreadPoolProvider;

import java.util.concurrent.ExecutorService;

/**
 * Creates a new single-thread pool each time it is injected.
 */
public class CommandThreadPoolProvider implements Provider<ExecutorService> {
  /**
   * Every call returns a distinct pool; nothing here ever shuts one down.
   */
  public ExecutorService get() {
    return new FixedThreadPoolProvider().run(1);
  }
}
