/*
 * Lets the Hilt component inject the fees and terms card's fields.
 */
package com.belvelix.ldplib.card.fees;

public interface ZillowFeesTermsCard_GeneratedInjector {
  void injectZillowFeesTermsCard(ZillowFeesTermsCard zillowFeesTermsCard);
}
