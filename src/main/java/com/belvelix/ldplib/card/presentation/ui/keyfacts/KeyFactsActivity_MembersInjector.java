/*
 * Static setters that write each dependency of a KeyFactsActivity into the field of the same name,
 * for Dagger's members injection to call. Each method does one plain assignment with no checks, so
 * the order of calls doesn't matter, a null argument leaves the field null, and a repeated call
 * replaces the earlier value.
 */
package com.belvelix.ldplib.card.presentation.ui.keyfacts;

import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase;
import com.belvelix.ldplib.helper.LdpTFNLeadFormHelper;
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class KeyFactsActivity_MembersInjector implements MembersInjector<KeyFactsActivity> {
  /**
   * The parameter is a raw Lazy, so the type of the value it yields isn't checked at compile time
   * here. With Dagger's Lazy, the wrapped object is only created when the activity first calls
   * get.
   */
  public static void injectLazy(KeyFactsActivity instance, Lazy lazy) {
    instance.lazy = lazy;
  }

  public static void injectUserStore(KeyFactsActivity instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectSettings(KeyFactsActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectRmnExperienceUseCase(KeyFactsActivity instance,
      RMNExperienceUseCase rmnExperienceUseCase) {
    instance.rmnExperienceUseCase = rmnExperienceUseCase;
  }

  public static void injectRmnPropertyInfoMapper(KeyFactsActivity instance,
      RmnPropertyInfoMapper rmnPropertyInfoMapper) {
    instance.rmnPropertyInfoMapper = rmnPropertyInfoMapper;
  }

  public static void injectTrackBlueLinksExposureEventUseCase(KeyFactsActivity instance,
      TrackBlueLinksExposureEventUseCase trackBlueLinksExposureEventUseCase) {
    instance.trackBlueLinksExposureEventUseCase = trackBlueLinksExposureEventUseCase;
  }

  public static void injectLeadFormHelper(KeyFactsActivity instance,
      LdpTFNLeadFormHelper leadFormHelper) {
    instance.leadFormHelper = leadFormHelper;
  }
}
