/*
 * Serializable value holder for a cobuyer's name, email, role, favorite flag and role list.
 */
package com.belvelix.realtor_core.javalib.model.domain.property

import java.io.Serializable

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor.
 */
data class CobuyerProperty(var firstName: String? = null,
                           var lastName: String? = null,
                           var role: String? = null,
                           var isFavorite: Boolean? = null,
                           var email: String? = null,
                           var roles: List<String> = emptyList()) : Serializable
