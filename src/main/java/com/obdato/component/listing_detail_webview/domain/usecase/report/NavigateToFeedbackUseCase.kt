package com.obdato.component.listing_detail_webview.domain.usecase.report

import android.content.Context
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Use case for navigating to feedback screen with property caching
 */
interface NavigateToFeedbackUseCase {
    /**
     * Suspends until the caching flow completes.
     */
    suspend operator fun invoke(context: Context, propertyIndex: PropertyIndex)
}
