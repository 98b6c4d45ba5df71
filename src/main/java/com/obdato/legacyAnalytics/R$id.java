/*
 * Integer resource identifiers for three views in the legacyAnalytics module.
 */
package com.obdato.legacyAnalytics;

public abstract class R$id {
  public static final int primaryId = 0x7f0a004b;

  public static final int secondaryId = 0x7f0a0150;

  public static final int tertiaryId = 0x7f0a0247;
}
