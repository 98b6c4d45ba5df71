/*
 * Declares the injection entry point that the Hilt base card view casts its component to.
 */
package com.belvelix.ldplib.card.communityhomesavailable;

public interface CommunityHomesAvailableSectionCard_GeneratedInjector {
  void injectCommunityHomesAvailableSectionCard(
      CommunityHomesAvailableSectionCard communityHomesAvailableSectionCard);
}
