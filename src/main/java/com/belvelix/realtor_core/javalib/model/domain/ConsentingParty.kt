/*
 * Serializable value naming a consenting party by id and full name, with a disclaimer that
 * defaults to empty.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

data class ConsentingParty(
        val id: String,
        val fullName: String,
        val fullDisclaimer: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
