package com.obdato.component.push_primer;

/**
 * Generated class containing asset references.
 */
public abstract class R$drawable {
  public static final int pushPrimerDrawable;

  static {
    // Assigned in a static block, so users read it at run time.
    pushPrimerDrawable = 2131232234;
  }
}
