/*
 * Holds static setters that Dagger members injection calls to put each dependency of
 * FullScreenGalleryActivity straight into its field. Each method writes exactly one field of the
 * given instance and does nothing else, so those fields cannot be private, and the setters can run
 * in any order. The class keeps no state of its own.
 */
package com.belvelix.ldplib.gallery.presentation.ui;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase;
import com.belvelix.ldplib.helper.LdpTFNLeadFormHelper;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class FullScreenGalleryActivity_MembersInjector implements MembersInjector<FullScreenGalleryActivity> {
  /**
   * A second call replaces the earlier value, and nothing here checks for null.
   */
  public static void injectISettings(FullScreenGalleryActivity instance, ISettings iSettings) {
    instance.iSettings = iSettings;
  }

  public static void injectEventRepository(FullScreenGalleryActivity instance, IEventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }

  public static void injectIUserStore(FullScreenGalleryActivity instance, IUserStore iUserStore) {
    instance.iUserStore = iUserStore;
  }

  public static void injectLdpTFNLeadFormHelper(FullScreenGalleryActivity instance, LdpTFNLeadFormHelper ldpTFNLeadFormHelper) {
    instance.ldpTFNLeadFormHelper = ldpTFNLeadFormHelper;
  }

  public static void injectTrackBlueLinksExposureEventUseCase(FullScreenGalleryActivity instance,
      TrackBlueLinksExposureEventUseCase trackBlueLinksExposureEventUseCase) {
    instance.trackBlueLinksExposureEventUseCase = trackBlueLinksExposureEventUseCase;
  }
}
