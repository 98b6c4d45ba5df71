/*
 * Each setter writes one key with a synchronous commit, and each getter reads the same key back,
 * so a value is on disk before its setter returns. Clearing drops the profile and id keys in a
 * single commit before the user store clears its own share. The connection status is only read
 * here.
 */
package com.belvelix.realtor.assignedagent.callback

import android.content.Context
import com.belvelix.androidlib.delegation.IAssignedAgentSettingsCallback
import com.belvelix.androidlib.util.Phone
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.UserStore
import com.belvelix.settings.Keys

/**
 * Keeps the assigned agent's details in the user store's preferences file, under the agent keys;
 * the assigned flag goes through the user store itself.
 */
class AssignedAgentSettingsCallback(
    context: Context,
    private val userStore: IUserStore,
) : IAssignedAgentSettingsCallback {

    /**
     * Opens the file the user store names, made of the package name, ".", and the store name, so
     * both classes read and write the same keys.
     */
    private val preferences =
        context.getSharedPreferences(context.packageName + "." + UserStore.USER_STORE_NAME, Context.MODE_PRIVATE)

    /**
     * commit() writes before returning, unlike apply(); putString with null removes the key, so a
     * setter given null clears that field.
     */
    private fun write(key: String, value: String?) = preferences.edit().putString(key, value).commit()

    // An empty or missing value reads as null.
    private fun read(key: String): String? = preferences.getString(key, null)?.ifEmpty { null }

    /**
     * The context is not used; the flag is kept by the user store rather than under an agent key.
     */
    override fun setIsAgentAssigned(context: Context, isAssigned: Boolean) = userStore.setIsAgentAssigned(isAssigned)

    override fun setAgentAssignmentId(context: Context, assignmentId: String?) {
        write(Keys.KEY_AGENT_ASSIGNMENT_ID, assignmentId)
    }

    // The previous state is only compared within a run; the repository keeps it.
    override fun setAgentAssignedPreviously(isAgentAssignedPreviously: Boolean) = Unit

    override fun setAgentAssignmentFulFillmentId(context: Context, fulfillmentId: String?) {
        write(Keys.KEY_AGENT_ASSIGNMENT_FULFILLMENT_ID, fulfillmentId)
    }

    override fun setAssignedAgentPhotoUrl(context: Context, photoUrl: String?) {
        write(Keys.KEY_AGENT_ASSIGNED_PHOTO, photoUrl)
    }

    override fun setAssignedAgentBroker(context: Context, broker: String?) {
        write(Keys.KEY_AGENT_ASSIGNED_BROKER_NAME, broker)
    }

    override fun setAssignedAgentFullName(context: Context, fullName: String?) {
        write(Keys.KEY_AGENT_ASSIGNED_FULL_NAME, fullName)
    }

    override fun setAssignedAgentPhoneNumber(context: Context, phoneNumber: String?) {
        write(Keys.KEY_AGENT_ASSIGNED_PHONE_NUMBER, phoneNumber)
    }

    override fun setAssignedAgentEmail(context: Context, email: String?) {
        write(Keys.KEY_AGENT_ASSIGNED_EMAIL, email)
    }

    override fun setAgentBio(context: Context, bio: String?) {
        write(Keys.KEY_AGENT_ASSIGNED_BIO, bio)
    }

    override fun setAreasServed(context: Context, areasServed: String?) {
        write(Keys.KEY_AGENT_ASSIGNED_AREAS_SERVED, areasServed)
    }

    /**
     * Removes the agent's profile and assignment ids; the assigned flag and the connection status
     * stay as they are.
     */
    override fun clearAssignedAgentInformation(context: Context) {
        // Every removal goes through one editor, so the single commit below drops all ten keys
        // together.
        with(preferences.edit()) {
            listOf(
                Keys.KEY_AGENT_ASSIGNED_FULL_NAME,
                Keys.KEY_AGENT_ASSIGNED_PHOTO,
                Keys.KEY_AGENT_ASSIGNED_PHONE_NUMBER,
                Keys.KEY_AGENT_ASSIGNED_EMAIL,
                Keys.KEY_AGENT_ASSIGNED_BIO,
                Keys.KEY_AGENT_ASSIGNED_BROKER_NAME,
                Keys.KEY_AGENT_ASSIGNED_AREAS_SERVED,
                Keys.KEY_AGENT_ASSIGNMENT_FULFILLMENT_ID,
                Keys.KEY_AGENT_ASSIGNMENT_ID,
                Keys.KEY_AGENT_ASSIGNED_TEXT_MESSAGE_RECEIVED_MEMBER_ID,
            ).forEach { remove(it) }
            commit()
        }
        // Runs after the commit, so the user store's part is cleared once these keys are already
        // gone.
        userStore.clearAssignedAgentInformation()
    }

    /**
     * Asks Phone about the device rather than reading the preferences.
     */
    override fun isPhoneSupportAvailable(context: Context): Boolean = Phone.isPhoneSupportAvailable(context)

    /**
     * Getters go through read(), so an id written as "" comes back as null, the same as one never
     * written.
     */
    override fun getAgentAssignmentId() = read(Keys.KEY_AGENT_ASSIGNMENT_ID)

    override fun getAgentAssignmentFulfillmentId() = read(Keys.KEY_AGENT_ASSIGNMENT_FULFILLMENT_ID)

    override fun getAssignedAgentPhoto() = read(Keys.KEY_AGENT_ASSIGNED_PHOTO)

    override fun getAssignedAgentBroker() = read(Keys.KEY_AGENT_ASSIGNED_BROKER_NAME)

    override fun getAssignedAgentFullName() = read(Keys.KEY_AGENT_ASSIGNED_FULL_NAME)

    override fun getAssignedAgentPhoneNumber() = read(Keys.KEY_AGENT_ASSIGNED_PHONE_NUMBER)

    override fun getAssignedAgentEmail() = read(Keys.KEY_AGENT_ASSIGNED_EMAIL)

    override fun getAgentBio() = read(Keys.KEY_AGENT_ASSIGNED_BIO)

    override fun getAreasServed() = read(Keys.KEY_AGENT_ASSIGNED_AREAS_SERVED)

    /**
     * No setter here writes this key; its value comes from whatever else writes the shared file.
     */
    override fun getAgentConnectionStatus() = read(Keys.KEY_AGENT_CONNECTION_STATUS)
}
