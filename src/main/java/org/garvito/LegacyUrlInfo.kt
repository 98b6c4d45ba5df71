/*
 * Holds the parts of a versioned URL; parseUrlInfo leaves checkSum and entityKey null.
 */
package org.garvito

data class LegacyUrlInfo(
    val hostName: String,
    val checkSum: String?,
    val entityKey: String?,
    val hashKey: String,
    val sourceType: String,
    val sequence: String,
    val fileType: String,
    val format: String
)
