/*
 * Holds nine lowercase key strings as compile-time constants in a companion object, read as
 * LdpQueryKeys.CID; QUERY_SCHEDULE_TOUR has the same text as FORM_NAME_SCHEDULE_TOUR.
 */
package com.belvelix.realtor_core.javalib.model.constants

class LdpQueryKeys {
    companion object {
        const val QUERY_SCHEDULE_TOUR = "schedule_tour"
        const val CID = "cid"
        const val AD_SRC = "adsrc"
        const val AE_ID = "ae_id"
        const val LDP_RMN_DIRECT = "ldp_rmn_direct"
        const val LEX_ID = "lex_id"
        const val LEX_ASSET_ID = "lex_assetId"
        const val LEX_ADVERTISER_ID = "lex_advertiserId"
        const val OPEN_HOUSE_LIVE = "open_house_live"
    }
}
