/*
 * Procedure that ignores its input and always returns the single value given at construction.
 */
package com.belvelix.realtor.inject;

import com.belvelix.realtorlib.util.Procedure;

public class SimpleProvider<T, V> implements Procedure<T, V> {

  private V v;

  public SimpleProvider(V v) {
    this.v = v;
  }

  @Override
  public V run(T input) {
    return v;
  }

}
