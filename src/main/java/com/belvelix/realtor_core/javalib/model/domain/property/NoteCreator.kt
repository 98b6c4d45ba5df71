/*
 * Serializable holder for a note author's name, role, message and avatar URL.
 */
package com.belvelix.realtor_core.javalib.model.domain.property

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NoteCreator(
        @field:SerializedName("first_name")
        var firstName: String? = null,
        @field:SerializedName("last_name")
        var lastName: String? = null,
        var role: String? = null,
        var rmnMessage: String? = null,
        var avatarUrl: String? = null) : Serializable
