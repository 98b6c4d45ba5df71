/*
 * Maps each rent targeting field to its key name in extras.
 */
package com.obdato.functional.ads.domain.model

enum class RentTargetingFields(val extrasNaming: String) {
    PRICE_R("r"),
    RSRCH("RSRCH"),
}
