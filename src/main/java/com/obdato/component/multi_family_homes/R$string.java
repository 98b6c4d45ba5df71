package com.obdato.component.multi_family_homes;

/**
 * Generated class containing localizable text used through your module.
 */
public abstract class R$string {
  public static final int multiFamilyHomesStringFirst;

  public static final int multiFamilyHomesStringSecond;

  static {
    // Assigned in a static block, not as constants, so users read them at run time.
    multiFamilyHomesStringFirst = 2131953672;
    multiFamilyHomesStringSecond = 2131953673;
  }
}
