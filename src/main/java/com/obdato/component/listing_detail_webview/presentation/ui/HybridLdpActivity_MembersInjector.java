/*
 * Static helpers that each assign one dependency straight into a matching field of a
 * HybridLdpActivity, with no shared state between them.
 */
package com.obdato.component.listing_detail_webview.presentation.ui;

import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetLdpViewTypeUseCase;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class HybridLdpActivity_MembersInjector implements MembersInjector<HybridLdpActivity> {
  /**
   * Writes the field directly, so it must be reachable from this package; a second call simply
   * overwrites the earlier value.
   */
  public static void injectLdpViewTypeUseCase(HybridLdpActivity instance,
      GetLdpViewTypeUseCase ldpViewTypeUseCase) {
    instance.ldpViewTypeUseCase = ldpViewTypeUseCase;
  }

  public static void injectRmnExperienceUseCase(HybridLdpActivity instance,
      RMNExperienceUseCase rmnExperienceUseCase) {
    instance.rmnExperienceUseCase = rmnExperienceUseCase;
  }
}
