/*
 * Procedure that turns a thread count into a new fixed-size ExecutorService; each run creates a
 * separate pool.
 */
package com.belvelix.realtor.inject;

import com.belvelix.realtorlib.util.Procedure;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FixedThreadPoolProvider implements Procedure<Integer, ExecutorService> {

  @Override
  public ExecutorService run(Integer numThreads) {
    return Executors.newFixedThreadPool(numThreads);
  }

}
