/*
 * Maps each sold targeting field to its key name in extras.
 */
package com.obdato.functional.ads.domain.model

enum class SoldTargetingFields(val extrasNaming: String) {
    PRICE_P("p"),
    SOLDSRCH("SOLDSRCH"),
    LOTSRCH("lotsrch"),
    OPENHOUSES("open"),
}
