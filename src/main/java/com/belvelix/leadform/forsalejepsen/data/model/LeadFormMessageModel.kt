/*
 * Holds a lead's message text and subject, plus a nullable modified flag.
 */
package com.belvelix.leadform.forsalejepsen.data.model

data class LeadFormMessageModel(
    val body: String?,
    val subject: String?,
    val modified: Boolean?
)
