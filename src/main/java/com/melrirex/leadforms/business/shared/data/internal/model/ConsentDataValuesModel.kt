package com.melrirex.leadforms.business.shared.data.internal.model

/**
 * The consent a rental lead form shows: the TCPA text, the address it names and the advertiser
 * the consent is given to. A submission sends it as one consenting party.
 */
data class ConsentDataValuesModel(
    val tcpaDisclaimer: String? = null,
    val fullAddress: String? = null,
    val disclaimerName: String? = null,
)
