/*
 * Static setters that place three dependencies into LdpHomesInCommunityCard. One is a use case
 * that supplies the intent for a community home, and two are use cases that track card clicks and
 * impressions. Each setter writes a field whose name differs from the setter's, so renaming a card
 * field means changing the matching line here.
 */
package com.belvelix.ldplib.card.homesincommunity;

import com.belvelix.ldplib.domain.usecase.cdp.GetLdpIntentForCommunityHomeAvailableUseCase;
import com.obdato.functional.cdp.analytics.domain.TrackCommunityHomesAvailableCardClickUseCase;
import com.obdato.functional.cdp.analytics.domain.TrackCommunityHomesAvailableImpressionUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class LdpHomesInCommunityCard_MembersInjector implements MembersInjector<LdpHomesInCommunityCard> {
  public static void injectGetLdpIntentForCommunityHomeAvailableUseCase(
      LdpHomesInCommunityCard instance,
      GetLdpIntentForCommunityHomeAvailableUseCase getLdpIntentForCommunityHomeAvailableUseCase) {
    // Stores the intent use case as intentForCommunityHomeAvailableUseCase, assigned as given with
    // no null check.
    instance.intentForCommunityHomeAvailableUseCase = getLdpIntentForCommunityHomeAvailableUseCase;
  }

  public static void injectTrackCommunityHomesAvailableCardClickUseCase(
      LdpHomesInCommunityCard instance,
      TrackCommunityHomesAvailableCardClickUseCase trackCommunityHomesAvailableCardClickUseCase) {
    instance.trackCardClickUseCase = trackCommunityHomesAvailableCardClickUseCase;
  }

  /**
   * The impression tracker goes into trackImpressionUseCase, next to the click tracker stored in
   * trackCardClickUseCase.
   */
  public static void injectTrackCommunityHomesAvailableImpressionUseCase(
      LdpHomesInCommunityCard instance,
      TrackCommunityHomesAvailableImpressionUseCase trackCommunityHomesAvailableImpressionUseCase) {
    instance.trackImpressionUseCase = trackCommunityHomesAvailableImpressionUseCase;
  }
}
