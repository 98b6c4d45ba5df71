/*
 * Contract with one method that persists an rmnInvite string.
 */
package com.belvelix.realtor_core.settings

interface IRmnInviteStore {

    fun saveRmnInvite(rmnInvite: String)
}
