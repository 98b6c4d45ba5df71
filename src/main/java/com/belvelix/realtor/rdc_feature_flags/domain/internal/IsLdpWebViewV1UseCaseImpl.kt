/*
 * Combines the ForSale and NewHomes Meridian V1 checks into a single answer for whether the
 * listing page web view V1 applies.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.IsLdpWebViewV1UseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianForSaleV1UseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianNewHomesV1UseCase
import javax.inject.Inject

/**
 * Implementation that checks if either ForSale or NewHomes Meridian WebView V1 is enabled.
 */
internal class IsLdpWebViewV1UseCaseImpl @Inject constructor(
    private val isMeridianForSaleV1: IsMeridianForSaleV1UseCase,
    private val isMeridianNewHomesV1: IsMeridianNewHomesV1UseCase,
) : IsLdpWebViewV1UseCase {
    /**
     * The || short-circuits, so when the ForSale check is true the NewHomes use case is never
     * invoked.
     */
    override fun invoke(): Boolean = isMeridianForSaleV1() || isMeridianNewHomesV1()
}
