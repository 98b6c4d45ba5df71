/*
 * Describes one photo by a nullable href string, with no other fields.
 */
package com.obdato.collections.domain.model

data class Photo(
    val href: String?,
)
