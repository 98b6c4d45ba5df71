package com.obdato.android.lib;

/**
 * Array resource ids. Each value names an array resource and carries none of its items, which are
 * loaded at runtime.
 */
public final class R$array {
  public static final int HomeAgeArray = 2130903040;
  public static final int LotSizeArray = 2130903041;
  public static final int apache_license_20_libraries = 2130903043;
  public static final int client_facing_for_sale_sort_options = 2130903046;
  public static final int consumer_intent_dropdown_error = 2130903047;
  
  /**
   * The hex literals are ordinary int constants like the decimal ones above, so either notation
   * refers to an id the same way.
   */
  public static final int lead_form_comment = 0x7f030015;
  public static final int lead_form_comment_null_address = 0x7f030016;
  public static final int looking_to_sell = 0x7f030017;
  public static final int looking_to_sell_and_buy = 0x7f030018;
  public static final int selling_or_buying = 0x7f030024;
  public static final int veterans_homebuyer_benefits = 0x7f030026;
  
  /**
   * Never instantiated; only the static fields are used.
   */
  private R$array() {}
}
