/*
 * Derives the analytics context for one property status by pairing the site section flow and the
 * LDP page type flow, both computed from that same status, into one PropertyAnalyticsContext.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.domain.model.PropertyAnalyticsContext
import com.obdato.functional.agent.domain.usecase.GetLdpPageTypeFromPropertyStatusUseCase
import com.obdato.functional.agent.domain.usecase.GetPropertyAnalyticsContextUseCase
import com.obdato.functional.agent.domain.usecase.GetSiteSectionFromPropertyStatusUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

internal class GetPropertyAnalyticsContextUseCaseImpl @Inject constructor(
  private val getSiteSectionFromPropertyStatusUseCase: GetSiteSectionFromPropertyStatusUseCase,
  private val getLdpPageTypeFromPropertyStatusUseCase: GetLdpPageTypeFromPropertyStatusUseCase,
) : GetPropertyAnalyticsContextUseCase {

  override fun getPropertyAnalyticsContext(propertyStatus: PropertyStatus): Flow<PropertyAnalyticsContext> {
    // combine emits nothing until both flows have emitted, then emits again whenever either one
    // does, using the other's latest value. For example, one site section followed by two page
    // types gives two contexts that share the same site section.
    return combine(
      getSiteSectionFromPropertyStatusUseCase.getSiteSection(propertyStatus),
      getLdpPageTypeFromPropertyStatusUseCase.getLdpPageType(propertyStatus)
    ) { siteSection, ldpPageType ->
      PropertyAnalyticsContext(
        siteSection = siteSection,
        pageType = ldpPageType,
      )
    }
  }
}
