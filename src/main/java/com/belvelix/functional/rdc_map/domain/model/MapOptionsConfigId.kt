/*
 * Gives each option configuration a fixed string id, for example SRP_FOR_RENT to "srp-for_rent".
 */
package com.belvelix.functional.rdc_map.domain.model

enum class MapOptionsConfigId(val id: String) {
    SRP_FOR_SALE("srp-for_sale"),
    SRP_FOR_RENT("srp-for_rent"),
    LDP_FOR_SALE("ldp-for_sale"),
    LDP_FOR_RENT("ldp-for_rent");
}
