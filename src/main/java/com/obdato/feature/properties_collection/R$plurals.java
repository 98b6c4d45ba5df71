/*
 * Holds one integer identifier for this feature's plurals resource.
 */
package com.obdato.feature.properties_collection;

public abstract class R$plurals {
  public static final int pluralResId = 2131820584;
}
