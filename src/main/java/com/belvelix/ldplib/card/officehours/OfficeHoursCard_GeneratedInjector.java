/*
 * Lets the view's component fill an OfficeHoursCard's injected members.
 */
package com.belvelix.ldplib.card.officehours;

public interface OfficeHoursCard_GeneratedInjector {
  void injectOfficeHoursCard(OfficeHoursCard officeHoursCard);
}
