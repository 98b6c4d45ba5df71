/*
 * Dagger members injector for the dialog fragment. Its one static method writes the supplied use
 * case straight into the fragment's field, so that field stays unset until injection runs.
 */
package com.belvelix.ldplib.card.communityhomesavailable;

import com.belvelix.ldplib.domain.usecase.cdp.GetLdpIntentForCommunityHomeAvailableUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class CommunityHomesAvailableDialogFragment_MembersInjector implements MembersInjector<CommunityHomesAvailableDialogFragment> {
  public static void injectGetLdpIntent(CommunityHomesAvailableDialogFragment instance,
      GetLdpIntentForCommunityHomeAvailableUseCase getLdpIntent) {
    instance.intentForCommunityHomeAvailableUseCase = getLdpIntent;
  }
}
