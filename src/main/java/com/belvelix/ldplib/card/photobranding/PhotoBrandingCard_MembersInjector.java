/*
 * Static setters that copy each dependency into the matching field of a PhotoBrandingCard, one
 * method per field, for Dagger's members injection to call. Each method only assigns its argument,
 * so the calls can run in any order and a null argument leaves that field null.
 */
package com.belvelix.ldplib.card.photobranding;

import com.belvelix.ldplib.viewmodel.PhotoBrandingCardViewModel;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class PhotoBrandingCard_MembersInjector implements MembersInjector<PhotoBrandingCard> {
  /**
   * The field is written directly from another class, so in PhotoBrandingCard it must be at least
   * package-visible.
   */
  public static void injectRmnExperienceUseCase(PhotoBrandingCard instance,
      RMNExperienceUseCase rmnExperienceUseCase) {
    instance.rmnExperienceUseCase = rmnExperienceUseCase;
  }

  public static void injectGetRmnFlagUseCase(PhotoBrandingCard instance,
      GetRMNFlagUseCase getRmnFlagUseCase) {
    instance.getRmnFlagUseCase = getRmnFlagUseCase;
  }

  public static void injectPhotoBrandingCardViewModel(PhotoBrandingCard instance,
      PhotoBrandingCardViewModel photoBrandingCardViewModel) {
    instance.photoBrandingCardViewModel = photoBrandingCardViewModel;
  }
}
