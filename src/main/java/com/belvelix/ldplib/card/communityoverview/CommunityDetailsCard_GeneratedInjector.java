/*
 * Lets the Hilt component inject the community details card's fields.
 */
package com.belvelix.ldplib.card.communityoverview;

public interface CommunityDetailsCard_GeneratedInjector {
  void injectCommunityDetailsCard(CommunityDetailsCard communityDetailsCard);
}
