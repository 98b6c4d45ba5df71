/*
 * Holds four integer resource identifiers for the push primer's localizable strings. They are set
 * once in a static initializer and read as constants.
 */
package com.obdato.component.push_primer;

/**
 * Generated class containing localizable text used through your module.
 */
public abstract class R$string {
  public static final int pushPrimerStringFirst;

  public static final int pushPrimerStringSecond;

  public static final int pushPrimerStringThird;

  public static final int pushPrimerStringFourth;

  static {
    // The four values are consecutive, each one greater than the last.
    pushPrimerStringFirst = 2131954415;
    pushPrimerStringSecond = 2131954416;
    pushPrimerStringThird = 2131954417;
    pushPrimerStringFourth = 2131954418;
  }
}
