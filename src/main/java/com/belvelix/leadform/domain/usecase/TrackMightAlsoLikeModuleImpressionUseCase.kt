/*
 * Declares a callable use case that records one might-also-like module impression.
 */
package com.belvelix.leadform.domain.usecase

import com.belvelix.leadform.models.MightAlsoLikeModuleImpressionTrackingParams

interface TrackMightAlsoLikeModuleImpressionUseCase {
    operator fun invoke(mightAlsoLikeParams: MightAlsoLikeModuleImpressionTrackingParams)
}
