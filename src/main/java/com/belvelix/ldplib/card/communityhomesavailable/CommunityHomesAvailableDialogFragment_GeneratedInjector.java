/*
 * Declares the injection entry point that the Hilt base fragment casts its component to.
 */
package com.belvelix.ldplib.card.communityhomesavailable;

public interface CommunityHomesAvailableDialogFragment_GeneratedInjector {
  void injectCommunityHomesAvailableDialogFragment(
      CommunityHomesAvailableDialogFragment communityHomesAvailableDialogFragment);
}
