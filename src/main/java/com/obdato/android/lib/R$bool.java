package com.obdato.android.lib;

/**
 * Boolean resource ids. The id is fixed, but the boolean itself is read from resources at runtime,
 * so the constant holds no flag value.
 */
public final class R$bool {
  public static final int edw_tracking_enabled = 2131034116;
  public static final int immersive_mode_enabled = 2131034122;
  public static final int is_tablet = 2131034123;
  public static final int rentals_hidden_listings_enabled = 2131034125;
  public static final int search_by_commute_enabled = 2131034126;
  public static final int show_helps = 2131034127;
  
  /**
   * Never instantiated; only the static fields are used.
   */
  private R$bool() {}
}
