/*
 * Names pages with two codes each, value and webViewValue; the two differ only for HomePage, which
 * uses HP and HOME.
 */
package com.obdato.component.realanswers.domain.model

sealed class RealAnswersPageName(
    val value: String,
    val webViewValue: String
) {
    data object Unknown : RealAnswersPageName("UNKNOWN", "UNKNOWN")
    data object HomePage : RealAnswersPageName("HP", "HOME")
    data object SaleSrp : RealAnswersPageName("SALE_SRP", "SALE_SRP")
    data object SaleLdp : RealAnswersPageName("LDP", "LDP")

    companion object
}
