/*
 * For-sale targeting keys; LOTSRCH shares the "lotsrch" key with CommonTargetingFields.
 */
package com.obdato.functional.ads.domain.model

enum class ForSaleTargetingFields(val value: String) {
    PRICE_P("p"),
    PSRCH("PSRCH"),
    LOTSRCH("lotsrch"),
    OPENHOUSES("open")
}
