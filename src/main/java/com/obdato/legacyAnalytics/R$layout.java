/*
 * Integer resource identifier for one layout in the legacyAnalytics module.
 */
package com.obdato.legacyAnalytics;

public abstract class R$layout {
  public static final int layoutResource = 0x7f0d01d9;
}
