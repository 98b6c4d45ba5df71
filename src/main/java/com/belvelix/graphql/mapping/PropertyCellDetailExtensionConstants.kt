/*
 * Source ids that isNotFeedSource treats as feed sources; a listing whose source id appears here
 * gets false.
 */
package com.belvelix.graphql.mapping

val feedSourceIds =
    listOf(
        "VBVA",
        "SFSD",
        "LCNM",
        "AGCO",
        "NSNY",
        "NENY",
        "NRNY",
        "DENY",
        "CCRN",
        "BDHO",
        "SIRA",
        "BHHS",
        "CWBK",
        "CENT",
        "BHCA",
        "UCNY",
        "EXIT",
        "CHRI",
        "REEX",
        "CRCN",
        "TENY",
        "LROK",
        "PENY",
    )
