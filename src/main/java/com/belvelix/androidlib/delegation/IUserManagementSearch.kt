/*
 * Declares one callback that takes an original and a current member id at login.
 */
package com.belvelix.androidlib.delegation

interface IUserManagementSearch {
	fun handleUserLogin(originalMemberId: String, memberId: String)
}
