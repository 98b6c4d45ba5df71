/*
 * Boolean check taking no arguments, called through the invoke operator.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface IsLdpWebViewV1UseCase {
    operator fun invoke(): Boolean
}
