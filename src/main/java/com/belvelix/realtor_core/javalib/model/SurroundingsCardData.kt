package com.belvelix.realtor_core.javalib.model

/**
 * The flood and noise facts of a property's surroundings card. It starts empty and the
 * surroundings response fills it in place.
 */
class SurroundingsCardData {
    var floodFactor: Int? = null
    var femaZone: String = ""
    var floodFactorDescription: String = ""
    var floodFactorReportUrl: String = ""
    var fsId: String = ""
    var floodInsuranceText: String = ""
    var floodInsuranceQuotesLink: String = ""
    var noiseCategoryScore: String? = null
}
