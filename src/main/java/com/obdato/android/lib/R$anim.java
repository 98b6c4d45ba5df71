package com.obdato.android.lib;

/**
 * Holds animation resource ids as compile-time int constants. Referencing classes copy the value
 * in at compile time, so a changed id only reaches them after they are recompiled.
 */
public final class R$anim {
  public static final int anim_hide = 2130771980;
  public static final int anim_show = 2130771981;
  public static final int slide_in_from_right = 2130772034;
  public static final int slide_out_to_right = 2130772035;
  
  /**
   * Private constructor: the class is only a holder for constants and is never instantiated.
   */
  private R$anim() {}
}
