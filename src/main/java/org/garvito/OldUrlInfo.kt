/*
 * Holds the parts of an old-format URL, whose numeric first folder becomes checkSum.
 */
package org.garvito

data class OldUrlInfo(
    val hostName: String,
    val checkSum: String,
    val entityKey: String,
    val hashKey: String?,
    val sourceType: String,
    val sequence: String,
    val fileType: String,
    val format: String
)
