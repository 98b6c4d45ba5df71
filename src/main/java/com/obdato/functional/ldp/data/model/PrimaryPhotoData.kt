/*
 * Photo record whose four nullable fields, including an untyped tags list, all lack defaults.
 */
package com.obdato.functional.ldp.data.model

data class PrimaryPhotoData (
    val type: String?,
    val description: String?,
    val href: String?,
    val tags: List<*>?
)
