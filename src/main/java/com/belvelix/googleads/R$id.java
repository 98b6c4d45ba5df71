/*
 * Holds one integer resource identifier constant for this package.
 */
package com.belvelix.googleads;

public abstract class R$id  {
  public static final int resourceId = 2131361905;
}
