/*
 * Dagger members injector for the section card. Each of its four static methods assigns one
 * supplied dependency to a matching field on the card: the intent use case and three tracking use
 * cases. Each one is a plain field write with no checks, so a null argument leaves that field
 * null. The fields stay unset until injection runs.
 */
package com.belvelix.ldplib.card.communityhomesavailable;

import com.belvelix.ldplib.domain.usecase.cdp.GetLdpIntentForCommunityHomeAvailableUseCase;
import com.obdato.functional.cdp.analytics.domain.TrackCommunityHomesAvailableCardClickUseCase;
import com.obdato.functional.cdp.analytics.domain.TrackCommunityHomesAvailableImpressionUseCase;
import com.obdato.functional.cdp.analytics.domain.TrackCommunityHomesAvailableModalImpressionUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class CommunityHomesAvailableSectionCard_MembersInjector implements MembersInjector<CommunityHomesAvailableSectionCard> {
  public static void injectGetLdpIntent(CommunityHomesAvailableSectionCard instance,
      GetLdpIntentForCommunityHomeAvailableUseCase getLdpIntent) {
    instance.intentForCommunityHomeAvailableUseCase = getLdpIntent;
  }

  /**
   * The method names do not match the field names: cardClickTracker fills trackCardClickUseCase,
   * and the two impression injectors follow the same pattern.
   */
  public static void injectCardClickTracker(CommunityHomesAvailableSectionCard instance,
      TrackCommunityHomesAvailableCardClickUseCase cardClickTracker) {
    instance.trackCardClickUseCase = cardClickTracker;
  }

  public static void injectImpressionTracker(CommunityHomesAvailableSectionCard instance,
      TrackCommunityHomesAvailableImpressionUseCase impressionTracker) {
    instance.trackImpressionUseCase = impressionTracker;
  }

  public static void injectModalImpressionTracker(CommunityHomesAvailableSectionCard instance,
      TrackCommunityHomesAvailableModalImpressionUseCase modalImpressionTracker) {
    instance.trackModalImpressionUseCase = modalImpressionTracker;
  }
}
