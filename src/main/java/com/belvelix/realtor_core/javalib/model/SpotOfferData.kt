package com.belvelix.realtor_core.javalib.model

/**
 * The offer component the listing detail page shows to the owner of a home: which component it is
 * (its SpotOfferComponentTypes raw value), its texts, the link of its call to action, the tracking
 * names of the module and of the click, and the home's estimated value. The defaults are the
 * empty offer, which shows no component.
 */
data class SpotOfferData(
    val componentType: String? = null,
    val ctaUrl: String? = null,
    val copySubject: String? = null,
    val copyBody: String? = null,
    val buttonText: String? = null,
    val copyFooter: String? = null,
    val dynamicModule: String? = null,
    val clickLinkName: String? = null,
    val details: Details? = null
) {
    data class Details(
        val homeEstimate: HomeEstimate? = null
    )
}
