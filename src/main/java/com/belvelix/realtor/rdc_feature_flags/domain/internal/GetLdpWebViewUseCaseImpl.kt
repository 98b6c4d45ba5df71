package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLdpWebViewUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianForSaleExperimentUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianNewHomesExperimentUseCase
import javax.inject.Inject

/**
 * Implementation that checks if any Meridian LDP web view experiment is enabled.
 * Returns true if either ForSale or NewHomes Meridian web view experiments are enabled.
 */
internal class GetLdpWebViewUseCaseImpl @Inject constructor(
    private val isMeridianForSaleExperiment: IsMeridianForSaleExperimentUseCase,
    private val isMeridianNewHomesExperiment: IsMeridianNewHomesExperimentUseCase,
) : GetLdpWebViewUseCase {
    /**
     * Short-circuits, so the NewHomes check runs only when the ForSale check returns false.
     */
    override fun invoke(): Boolean = isMeridianForSaleExperiment() || isMeridianNewHomesExperiment()
}
