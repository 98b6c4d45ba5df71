/*
 * Enumerates targeting keys shared across searches, each carrying its key string in value.
 */
package com.obdato.functional.ads.domain.model

/**
 * Some value strings differ from the constant names, e.g. STATE_CODE is "st" and MINPRICE is
 * "min", so code reading keys must use value, not name.
 */
enum class CommonTargetingFields(val value : String) {
    PLATFORM("PLATFORM"),
    SRPZIP1("SRPZIP1"),
    UID("uid"),
    ZIPSRCH("ZIPSRCH"),
    STATE_CODE("st"),
    COUNTYSRCH("COUNTYSRCH"),
    CITYSRCH("CITYSRCH"),
    CITYSTSRCH("CITYSTSRCH"),
    POS("pos"),
    LAT("lat"),
    LON("lon"),
    BEDSRCH("bedsrch"),
    BATHSRCH("bathsrch"),
    LOTSRCH("lotsrch"),
    MINPRICE("min"),
    MAXPRICE("max"),
    JY("JY"),
    APP_VERSION("APP_VER"),
    CUSTOMKV("CUSTOMKV"),
    DMAKEY("DMA")
}
