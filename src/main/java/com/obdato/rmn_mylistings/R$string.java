/*
 * Integer resource identifier for one string in the rmn_mylistings module.
 */
package com.obdato.rmn_mylistings;

public abstract class R$string {
  public static final int stringResource = 0x7f130c8e;
}
