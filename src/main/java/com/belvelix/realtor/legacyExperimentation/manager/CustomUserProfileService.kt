package com.belvelix.realtor.legacyExperimentation.manager

import com.optimizely.ab.bucketing.UserProfileService

/**
 * Keeps each visitor's bucketing decisions for the life of the process only, so a variation stays
 * put while the app runs and a changed experiment config takes effect on the next launch.
 */
class CustomUserProfileService : UserProfileService {

    private val profiles = mutableMapOf<String, Map<String, Any>>()

    @Synchronized
    override fun lookup(userId: String): Map<String, Any>? = profiles[userId]

    @Synchronized
    override fun save(userProfile: Map<String, Any>) {
        val userId = userProfile[UserProfileService.userIdKey] as? String ?: return
        profiles[userId] = userProfile
    }
}
