package com.belvelix.realtor.rdc_marketing.domain.usecase

import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository
import javax.inject.Inject

/**
 * Use case for refreshing and pushing Firebase FCM token to the server.
 *
 * This use case encapsulates the business logic for managing FCM token registration:
 * 1. Refresh and retrieve the current FCM token from Firebase
 * 2. Send the token to the server via GraphQL mutation
 *
 * Ensures that the server has the user's current FCM token, which push notification delivery relies on.
 *
 * @property firebaseTokenRepository Repository for accessing Firebase FCM tokens
 * @property legacyNotificationsDatabaseRepo Repository for server operations (push token to server)
 */
class PushFcmTokenUseCase
@Inject constructor(
    private val firebaseTokenRepository: FirebaseTokenRepository,
    private val legacyNotificationsDatabaseRepo: LegacyNotificationsDatabaseRepo
) {

    // Exceptions from either step become a failed Result instead of reaching the caller.
    suspend operator fun invoke(): Result<Unit> = runCatching {
        // 1. Refresh and retrieve the current FCM token from Firebase
        val token = firebaseTokenRepository.getFirebaseToken()

        // 2. Send token to server via GraphQL mutation
        val response = legacyNotificationsDatabaseRepo.pushFcmTokenToServer(token)

        // GraphQL errors come back inside the response, not as exceptions. Throwing here turns
        // them into a failed Result that keeps only the first error's message.
        if (response.hasErrors()) {
            throw IllegalStateException(
                "Push FCM token to server failed with error: ${response.errors?.firstOrNull()?.message}"
            )
        }
    }
}
