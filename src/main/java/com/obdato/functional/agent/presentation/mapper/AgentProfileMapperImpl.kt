package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.RMNAgentInfo
import com.obdato.functional.agent.presentation.model.AgentProfile
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Implementation of AgentProfileMapper that converts domain models to UI-ready presentation models.
 * This mapper handles:
 * 1. Name splitting (first/last name extraction)
 * 2. Initials computation for avatar fallback
 * 3. Display flag computation for UI rendering logic
 * 4. Maintains raw data for flexibility
 */
class AgentProfileMapperImpl @Inject constructor() : AgentProfileMapper {

    /**
     * Compute initials from first and last name.
     * Returns uppercase initials or empty string if names are not available.
     */
    private fun computeInitials(firstName: String, lastName: String): String {
        // Blank names add nothing, so " john" and "" give "J", and two blanks give "".
        val firstInitial = firstName.trim().firstOrNull()?.uppercaseChar() ?: ""
        val lastInitial = lastName.trim().firstOrNull()?.uppercaseChar() ?: ""
        return "$firstInitial$lastInitial"
    }

    override fun mapToPresentation(domainModel: RMNAgentInfo): Flow<AgentProfile> {
        // flowOf emits this one model. displayName below is true when any of name, phone or email
        // is non-blank.
        return flowOf(domainModel)
            .map { agentDomain ->
                // Split full name into first and last names
                val nameParts = agentDomain.fullName.split(" ", limit = 2)
                // limit = 2 splits only at the first space, so "Mary Ann Lee" gives "Mary" and
                // "Ann Lee". split always returns at least one element. A name with no space
                // leaves lastName "", and a leading space leaves firstName "".
                val firstName = nameParts.firstOrNull() ?: ""
                val lastName = nameParts.getOrNull(1) ?: ""

                // Compute derived fields
                val initials = computeInitials(firstName, lastName)
                val email = agentDomain.email ?: ""

                // Compute display flags
                val displayName = !agentDomain.fullName.isNullOrBlank() ||
                    !agentDomain.phoneNumber.isNullOrBlank() ||
                    !agentDomain.email.isNullOrBlank()
                // The literal text "null" counts as no avatar, so displayAvatar is false for it.
                val displayAvatar = !agentDomain.avatar.isNullOrBlank() && agentDomain.avatar != "null"
                // Whitespace-only or empty names give "", so this is false.
                val initialsExist = initials.isNotBlank()

                AgentProfile(
                    id = agentDomain.id,
                    status = agentDomain.status,
                    avatar = agentDomain.avatar,
                    firstName = firstName,
                    lastName = lastName,
                    fullName = agentDomain.fullName,
                    email = email,
                    phoneNumber = agentDomain.phoneNumber,
                    mlsId = agentDomain.mlsId,
                    mlsBrokerLogo = agentDomain.mlsBrokerLogo,
                    mlsVendorLogo = agentDomain.mlsVendorLogo,
                    optOutAds = agentDomain.optOutAds,
                    mlsBrokerName = agentDomain.mlsBrokerName,
                    mlsVendorName = agentDomain.mlsVendorName,
                    initials = initials,
                    hasContactInfo = displayName,
                    hasAvatar = displayAvatar,
                    hasInitials = initialsExist,
                    hasBrokerLogo = agentDomain.hasBrokerLogo,
                    hasVendorLogo = agentDomain.hasVendorLogo,
                )
            }
    }
}
