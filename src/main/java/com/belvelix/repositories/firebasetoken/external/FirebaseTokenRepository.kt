/*
 * Supplies the device's Firebase messaging token through a suspending call.
 */
package com.belvelix.repositories.firebasetoken.external

interface FirebaseTokenRepository {
    suspend fun getFirebaseToken(): String
}
