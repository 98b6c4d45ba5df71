/*
 * Gets the Firebase Cloud Messaging registration token by awaiting the injected FirebaseMessaging
 * token task.
 */
package com.belvelix.repositories.firebasetoken.internal

import com.google.firebase.messaging.FirebaseMessaging
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class FirebaseTokenRepositoryImpl @Inject constructor(
    private val firebaseMessaging: FirebaseMessaging
) : FirebaseTokenRepository {
    /**
     * await suspends until the task finishes and throws if the task fails.
     */
    override suspend fun getFirebaseToken(): String = firebaseMessaging.token.await()
}
