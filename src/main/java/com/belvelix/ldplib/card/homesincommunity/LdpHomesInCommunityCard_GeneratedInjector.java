/*
 * Lets Hilt_LdpHomesInCommunityCard cast its component and inject an LdpHomesInCommunityCard.
 */
package com.belvelix.ldplib.card.homesincommunity;

public interface LdpHomesInCommunityCard_GeneratedInjector {
  void injectLdpHomesInCommunityCard(LdpHomesInCommunityCard ldpHomesInCommunityCard);
}
