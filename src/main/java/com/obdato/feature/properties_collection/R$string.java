/*
 * Holds two integer identifiers for this feature's string resources.
 */
package com.obdato.feature.properties_collection;

public abstract class R$string {
  public static final int firstStringResId = 2131954357;

  public static final int secondStringResId = 2131954358;
}
