/*
 * Contract for reacting to a login, given previous and new member ids.
 */
package com.belvelix.realtor.data.repository

interface UserManagementRepository {
    fun handleUserLogin(originalMemberId: String, memberId: String)
}
