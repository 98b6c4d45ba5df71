package com.belvelix.realtor.inject;

import android.content.Context;

/**
 * Provides items that are dependent upon a context to create them.
 */
public interface ContextDependentProvider<T> {

  /**
   * Implementations build the item from the context they are given.
   */
  public T get(Context context);

}
