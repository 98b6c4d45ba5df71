/*
 * Enumerates menu entries whose selection is tracked, each mapped by its constructor to the string
 * that getValue returns. The constants fall into three runs, a general menu, account tools and
 * bottom navigation, separated only by blank lines.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum MenuItem implements TrackingEnum {
  NOTIFICATIONS("notifications"),
  GIVE_US_FEEDBACK("feedback"),
  MONTHLY_COST_CALCULATOR("cost_calculator"),
  HOW_MUCH_CAN_I_AFFORD("affordability_calculator"),
  GET_PRE_APPROVED("get_pre_approved"),
  HOME_BUYING_CHECKLIST("home_buying_checklist"),
  FIND_A_REALTOR("find_a_realtor"),
  CHECK_MORTGAGE_RATES("check_mortgage_rates"),
  CHECK_VETERANS_BENEFITS("check_veterans_benefits"),
  CHECK_HOME_EQUITY_RATES("check_home_equity_rates"),
  LIST_A_RENTAL("list_a_rental"),
  MANAGE_RENTALS("manage_rentals"),
  PRIVACY_AND_DATA("privacy_data"),
  TERMS_OF_USE("terms_of_use"),
  UPDATES("updates"),
  RATE_THIS_APP("rate_this_app"),
  /**
   * ABOUT yields a longer value than its name suggests, so match on the literal.
   */
  ABOUT("about_realtor_com"),
  ACCESSIBILITY("accessibility"),
  THIRD_PARTY_LICENSES("third_party_licenses"),

  SAVED_SEARCHES("saved_searches"),
  SAVED_LISTINGS("saved_listings"),
  RECENT_SEARCHES("recent_searches"),
  SELL_MY_HOME("sell_my_home"),
  ESTIMATE_MY_HOME_VALUE("estimate_my_home_value"),
  COMPARE_AGENTS("compare_agents"),
  RENT_OR_BUY_CALCULATOR("rent_or_buy_calculator"),

  /**
   * The bottom navigation entries are prefixed BOTTOM_NAV_ in their names only; their values carry
   * no prefix, so "search" or "more" gives no sign of the bar.
   */
  BOTTOM_NAV_SEARCH("search"),
  BOTTOM_NAV_SAVED("my_listings"),
  /**
   * Shares the value "notifications" with NOTIFICATIONS at the top, so the recorded string alone
   * does not say which menu was used.
   */
  BOTTOM_NAV_NOTIFICATIONS("notifications"),
  BOTTOM_NAV_ACCOUNT("more"),
  BOTTOM_NAV_MY_HOME("my_home"),
  BOTTOM_NAV_DISCOVER("discover");

  private final String value;

  MenuItem(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
