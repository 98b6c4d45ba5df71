/*
 * Contract for registering a client visitor id, with no result returned.
 */
package com.belvelix.repositories.account

interface IIdentityGraphRepository {
    fun addClientVisitorId(id: String)
}
