package com.belvelix.realtor.authenticator

import android.content.Context
import com.belvelix.realtor_core.di.annotation.GenericGson
import com.google.gson.Gson
import com.belvelix.realtor.assignedagent.R
import com.belvelix.realtor_core.settings.UserStore
import com.belvelix.repositories.pcx.PostConnectionRepository
import javax.inject.Inject

/**
 * The signed-in user's store, plus what the post-connection screens read about the assigned
 * agent (from [PostConnectionRepository]) and the messages sent to that agent.
 */
class AuthenticationSettings @Inject constructor(
    private val context: Context,
    private val postConnectionRepository: PostConnectionRepository,
    @GenericGson gson: Gson,
) : UserStore(context, gson) {

    val assignedAgentFullName
        get() = postConnectionRepository.assignedAgentFullName.value

    val assignedAgentPhoneNumber
        get() = postConnectionRepository.phoneNumber.value

    val assignedAgentPhoto
        get() = postConnectionRepository.photoUrl.value

    val assignedAgentBroker
        get() = postConnectionRepository.brokerageName.value

    val agentBio
        get() = postConnectionRepository.bio.value

    val areasServed
        get() = postConnectionRepository.areasServed.value

    /** Sent to the agent when there is no listing to talk about. */
    val introMessage: String
        get() = context.getString(R.string.hi_agent_its_user, assignedAgentFullName.orEmpty(), userFullName)

    /** Sent to the agent together with a listing. */
    val checkOutThisHomeMessage: String
        get() = context.getString(R.string.check_out_this_home)

    fun shouldShowChat(): Boolean = isActiveUser

    companion object {
        /** Chat with the assigned agent needs a signed-in (active) account. */
        @JvmStatic
        fun shouldShowChat(context: Context): Boolean = UserStore(context, Gson()).isActiveUser
    }
}
