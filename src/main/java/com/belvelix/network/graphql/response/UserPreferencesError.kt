/*
 * Holds an error's attributes, locations and message, with value equality over customAttributes,
 * locations and message; attributes takes no part in equals, hashCode or toString.
 */
package com.belvelix.network.graphql.response

class UserPreferencesError {
    val attributes: UserPreferencesErrorAttributes?
        get() = null
    val customAttributes: UserPreferencesErrorAttributes?
        get() = null
    private val locations: List<Any>? = null
    private val message: String? = null
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        // Exact runtime class check, so a subclass instance never equals a base instance even with
        // matching fields.
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val other = o as UserPreferencesError
        if (customAttributes != other.customAttributes) {
            return false
        }
        if (locations != other.locations) {
            return false
        }
        return if (message != other.message) {
            false
        } else true
    }

    /**
     * Hashes the same three fields that equals compares, counting null as 0 and folding with the
     * 31 multiplier, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = customAttributes?.hashCode() ?: 0
        result = 31 * result + (locations?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserPreferencesError(customAttributes=$customAttributes, locations=$locations, message=$message)"
    }
}
