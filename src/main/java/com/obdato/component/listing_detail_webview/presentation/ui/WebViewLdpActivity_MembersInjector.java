/*
 * Static helpers that each assign one dependency directly into a matching field of a
 * WebViewLdpActivity, seven in all. The methods share no state and do not depend on one another,
 * so they can be called in any order. None of them checks its argument, so a null is stored as is.
 */
package com.obdato.component.listing_detail_webview.presentation.ui;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker;
import com.belvelix.realtor.registration_gate.presentation.EmailLoginNudgeDisplayer;
import com.obdato.component.listing_detail_webview.domain.usecase.launchOthers.LaunchFullScreenMapUseCase;
import com.obdato.component.listing_detail_webview.domain.usecase.report.NavigateToFeedbackUseCase;
import com.obdato.component.listing_detail_webview.domain.usecase.share.ShowShareBottomSheetUseCase;
import com.obdato.component.listing_detail_webview.presentation.intent.LdpIntentFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class WebViewLdpActivity_MembersInjector implements MembersInjector<WebViewLdpActivity> {
  /**
   * The activity must already be constructed, and the field is written without any check, so it
   * has to be accessible from this package.
   */
  public static void injectLaunchFullScreenMapUseCase(WebViewLdpActivity instance,
      LaunchFullScreenMapUseCase launchFullScreenMapUseCase) {
    instance.launchFullScreenMapUseCase = launchFullScreenMapUseCase;
  }

  /**
   * Overwrites whatever the field held before, so calling it twice leaves the last value.
   */
  public static void injectNavigateToFeedbackUseCase(WebViewLdpActivity instance,
      NavigateToFeedbackUseCase navigateToFeedbackUseCase) {
    instance.navigateToFeedbackUseCase = navigateToFeedbackUseCase;
  }

  public static void injectShowShareBottomSheetUseCase(WebViewLdpActivity instance,
      ShowShareBottomSheetUseCase showShareBottomSheetUseCase) {
    instance.showShareBottomSheetUseCase = showShareBottomSheetUseCase;
  }

  public static void injectSearchConversionEventTracker(WebViewLdpActivity instance,
      SearchConversionEventTracker searchConversionEventTracker) {
    instance.searchConversionEventTracker = searchConversionEventTracker;
  }

  /**
   * Takes the interface type, so any implementation of the repository can be assigned.
   */
  public static void injectEventRepository(WebViewLdpActivity instance,
      IEventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }

  public static void injectEmailLoginNudgeDisplayer(WebViewLdpActivity instance,
      EmailLoginNudgeDisplayer emailLoginNudgeDisplayer) {
    instance.emailLoginNudgeDisplayer = emailLoginNudgeDisplayer;
  }

  public static void injectLdpIntentFactory(WebViewLdpActivity instance,
      LdpIntentFactory ldpIntentFactory) {
    instance.ldpIntentFactory = ldpIntentFactory;
  }
}
