/*
 * Holds one Android string resource id as a compile-time int constant.
 */
package com.obdato.functional.rdc_ads;

public abstract class R$string {
  public static final int stringResId = 2131954428;
}
