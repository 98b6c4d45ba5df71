/*
 * Implements login handling by passing the original and new member ids, in that order, straight to
 * the saved-search Room data source's member-id update; nothing is returned or checked.
 */
package com.belvelix.realtor.data.repository.internal

import com.belvelix.database.room.datasource.SearchRoomDataSource
import com.belvelix.realtor.data.repository.UserManagementRepository
import javax.inject.Inject

class UserManagementRepositoryImpl @Inject constructor(
    private val searchRoomDataSource: SearchRoomDataSource
) : UserManagementRepository {

    override fun handleUserLogin(originalMemberId: String, memberId: String) {
        searchRoomDataSource.updateSavedSearchMemberId(originalMemberId, memberId)
    }
}
