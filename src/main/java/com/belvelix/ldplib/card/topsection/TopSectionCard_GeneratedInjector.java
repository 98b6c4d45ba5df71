/*
 * Declares the one call that injects dependencies into a given TopSectionCard.
 */
package com.belvelix.ldplib.card.topsection;

public interface TopSectionCard_GeneratedInjector {
  void injectTopSectionCard(TopSectionCard topSectionCard);
}
