/*
 * Holds the parts of a new-format URL; parseUrlInfo leaves hashKey and sequence null.
 */
package org.garvito

data class NewUrlInfo(
    val hostName: String,
    val checkSum: String,
    val entityKey: String,
    val hashKey: String?,
    val sourceType: String,
    val sequence: String?,
    val fileType: String,
    val format: String
)
