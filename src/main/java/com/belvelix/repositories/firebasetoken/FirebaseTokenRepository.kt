/*
 * Wraps FirebaseInstanceId and passes its current token through getToken.
 */
package com.belvelix.repositories.firebasetoken

import com.google.firebase.iid.FirebaseInstanceId

class FirebaseTokenRepository(private val firebaseInstanceId: FirebaseInstanceId) {
    fun getToken() = firebaseInstanceId.token
}
