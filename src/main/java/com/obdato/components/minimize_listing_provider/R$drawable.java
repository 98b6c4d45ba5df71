/*
 * Holds one drawable resource id in a constant set by a static initializer.
 */
package com.obdato.components.minimize_listing_provider;

public abstract class R$drawable {
  public static final int minimizeListingDrawable;

  static {
    minimizeListingDrawable = 0x7f08060c;
  }
}
