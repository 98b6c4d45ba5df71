/*
 * Holds the assigned agent's details as LiveData that start from the values the settings callback
 * already stores, alongside the post-connection sheet flags and a network query for the assigned
 * agent. Most details have two setters: the plain one only updates the live value through update,
 * and the Context one first writes the value through the callback and then updates the live value,
 * so the stored and observed values agree. clearAssignedAgentInformation empties both sides
 * together. onAssignedAgentUpdated bumps a counter that collectors of getAgentInformationUpdated
 * watch.
 */
package com.belvelix.repositories.pcx

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvelix.androidlib.delegation.IAssignedAgentSettingsCallback
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx3.rxObservable

/**
 * The assigned agent as the app holds it: live values that start from what the settings callback
 * has stored, setters that update them (the Context overloads store the value through the
 * callback first), the post-connection sheet's shown flags from the user store, and the
 * assigned-agent query over the network.
 */
@Singleton
class PostConnectionRepository @Inject constructor(
    private val assignedAgentSettingsCallback: IAssignedAgentSettingsCallback,
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val networking: RDCNetworking,
    private val trackerManager: RDCTrackerManager,
) : IPostConnectionRepository {

    /**
     * This starts from the user store, not from the settings callback like the detail fields
     * below.
     */
    override val _isAgentAssigned = MutableLiveData(userStore.isAgentAssigned)
    override val _agentAssignedPreviously = MutableLiveData(userStore.isAgentAssigned)
    /**
     * Each detail value is read from the callback once, when this singleton is built; later
     * changes reach these fields only through the setters below.
     */
    override val _assignmentId = MutableLiveData<String?>(assignedAgentSettingsCallback.agentAssignmentId)
    override val _fulfillmentId = MutableLiveData<String?>(assignedAgentSettingsCallback.agentAssignmentFulfillmentId)
    override val _assignedAgentFullName = MutableLiveData<String?>(assignedAgentSettingsCallback.assignedAgentFullName)
    override val _email = MutableLiveData<String?>(assignedAgentSettingsCallback.assignedAgentEmail)
    override val _phoneNumber = MutableLiveData<String?>(assignedAgentSettingsCallback.assignedAgentPhoneNumber)
    override val _bio = MutableLiveData<String?>(assignedAgentSettingsCallback.agentBio)
    override val _photoUrl = MutableLiveData<String?>(assignedAgentSettingsCallback.assignedAgentPhoto)
    override val _brokerageName = MutableLiveData<String?>(assignedAgentSettingsCallback.assignedAgentBroker)
    override val _areasServed = MutableLiveData<String?>(assignedAgentSettingsCallback.areasServed)
    /**
     * setChatReady casts this to a Boolean LiveData, so anything assigned here must carry
     * Booleans.
     */
    override var chatReady: MutableLiveData<*> = MutableLiveData(false)

    /**
     * Starts at 0, and only onAssignedAgentUpdated changes it.
     */
    private val agentInformationUpdated = MutableStateFlow(0)

    /**
     * Read-only views over the backing fields, so observers of these cannot set them.
     */
    override val email: LiveData<String?> get() = _email
    override val phoneNumber: LiveData<String?> get() = _phoneNumber
    override val bio: LiveData<String?> get() = _bio
    override val photoUrl: LiveData<String?> get() = _photoUrl
    override val fulfillmentId: LiveData<String?> get() = _fulfillmentId
    override val brokerageName: LiveData<String?> get() = _brokerageName
    override val areasServed: LiveData<String?> get() = _areasServed
    override val assignmentId: LiveData<String?> get() = _assignmentId
    override val assignedAgentFullName: LiveData<String?> get() = _assignedAgentFullName

    /**
     * Read from the callback on each access instead of being cached like the live values.
     */
    override val connectionStatus: String?
        get() = assignedAgentSettingsCallback.agentConnectionStatus

    // On the main thread the value is there at once; from elsewhere it is posted to it.
    private fun <T> MutableLiveData<T>.update(value: T) {
        // With postValue, several posts made before the main thread runs deliver only the last
        // one, and reading value still gives the old one until then.
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }

    override fun isAgentAssigned(): LiveData<Boolean> = _isAgentAssigned

    override fun getAgentAssignedPreviously(): LiveData<Boolean> = _agentAssignedPreviously

    override fun chatReady(): LiveData<*> = chatReady

    @Suppress("UNCHECKED_CAST")
    override fun setChatReady(chatReady: Boolean) = (this.chatReady as MutableLiveData<Boolean>).update(chatReady)

    override fun setAgentAssignmentId(assignmentId: String) = _assignmentId.update(assignmentId)

    /**
     * The callback writes first and the live value changes after; the other Context setters below
     * keep the same order.
     */
    override fun setAgentAssignmentId(context: Context, assignmentId: String) {
        assignedAgentSettingsCallback.setAgentAssignmentId(context, assignmentId)
        setAgentAssignmentId(assignmentId)
    }

    override fun setAgentAssignmentFulFillmentId(fulfillmentId: String) = _fulfillmentId.update(fulfillmentId)

    override fun setAgentAssignmentFulFillmentId(context: Context, fulfillmentId: String) {
        assignedAgentSettingsCallback.setAgentAssignmentFulFillmentId(context, fulfillmentId)
        setAgentAssignmentFulFillmentId(fulfillmentId)
    }

    override fun setAgentAssignedPreviously(assigned: Boolean) {
        // Unlike the other setters, this one needs no Context, and it writes through the callback
        // every time.
        assignedAgentSettingsCallback.setAgentAssignedPreviously(assigned)
        _agentAssignedPreviously.update(assigned)
    }

    override fun setIsAgentAssigned(assigned: Boolean) = _isAgentAssigned.update(assigned)

    override fun setIsAgentAssigned(context: Context, assigned: Boolean) {
        assignedAgentSettingsCallback.setIsAgentAssigned(context, assigned)
        setIsAgentAssigned(assigned)
    }

    override fun setAgentBio(agentBio: String) = _bio.update(agentBio)

    override fun setAgentBio(context: Context, agentBio: String) {
        assignedAgentSettingsCallback.setAgentBio(context, agentBio)
        setAgentBio(agentBio)
    }

    override fun setAssignedAgentFullName(fullName: String?) = _assignedAgentFullName.update(fullName)

    override fun setAssignedAgentFullName(context: Context, fullName: String) {
        assignedAgentSettingsCallback.setAssignedAgentFullName(context, fullName)
        setAssignedAgentFullName(fullName)
    }

    override fun setAssignedAgentEmail(email: String?) = _email.update(email)

    // Without a Context the email is only held, not stored.
    override fun setAssignedAgentEmail(context: Context?, email: String?) {
        context?.let { assignedAgentSettingsCallback.setAssignedAgentEmail(it, email) }
        setAssignedAgentEmail(email)
    }

    override fun setAssignedAgentPhoneNumber(assignedAgentPhoneNumber: String) =
        _phoneNumber.update(assignedAgentPhoneNumber)

    /**
     * This overload accepts a null number, unlike the plain one, so it updates _phoneNumber
     * directly instead of calling it.
     */
    override fun setAssignedAgentPhoneNumber(context: Context, assignedAgentPhoneNumber: String?) {
        assignedAgentSettingsCallback.setAssignedAgentPhoneNumber(context, assignedAgentPhoneNumber)
        _phoneNumber.update(assignedAgentPhoneNumber)
    }

    override fun setAssignedAgentBroker(broker: String) = _brokerageName.update(broker)

    override fun setAssignedAgentBroker(context: Context, broker: String) {
        assignedAgentSettingsCallback.setAssignedAgentBroker(context, broker)
        setAssignedAgentBroker(broker)
    }

    override fun setAreasServed(areasServed: String) = _areasServed.update(areasServed)

    override fun setAreasServed(context: Context, areasServed: String) {
        assignedAgentSettingsCallback.setAreasServed(context, areasServed)
        setAreasServed(areasServed)
    }

    override fun setAssignedAgentPhotoUrl(photoUrl: String) = _photoUrl.update(photoUrl)

    override fun setAssignedAgentPhotoUrl(context: Context, photoUrl: String) {
        assignedAgentSettingsCallback.setAssignedAgentPhotoUrl(context, photoUrl)
        setAssignedAgentPhotoUrl(photoUrl)
    }

    /**
     * Empties the agent's stored details and live values; whether an agent is assigned is set
     * on its own.
     */
    override fun clearAssignedAgentInformation(context: Context) {
        // Stored values are cleared first, then each listed live value becomes null;
        // _isAgentAssigned, _agentAssignedPreviously and chatReady keep their values.
        assignedAgentSettingsCallback.clearAssignedAgentInformation(context)
        listOf(
            _assignmentId, _fulfillmentId, _assignedAgentFullName, _email, _phoneNumber,
            _bio, _photoUrl, _brokerageName, _areasServed,
        ).forEach { it.update(null) }
    }

    /**
     * The sheet flags live only in the user store and no LiveData mirrors them, so callers must
     * read them again each time.
     */
    override fun setPcxV2BottomSheetShown() = userStore.setPcxV2BottomSheetShown()

    override fun setPcxV2BottomSheetTooltipShown() = userStore.setPcxV2BottomSheetTooltipShown()

    override fun isPcxV2BottomSheetShown(): Boolean = userStore.isPcxV2BottomSheetShown

    override fun isPcxV2BottomSheetTooltipShown(): Boolean = userStore.isPcxV2BottomSheetTooltipShown

    override fun isPostConnectedExperience(): Boolean = settings.isPostConnectionExperience(userStore)

    // The agent is offered as a share target while the user is connected to one.
    override fun shouldShowShareTarget(): Boolean = isPostConnectedExperience()

    /**
     * The first time the post-connection sheet is shown, notShownYet runs and the sheet counts
     * as shown from then on; every later time, shown runs.
     */
    override fun onPcxBottomSheetV2Shown(shown: () -> Unit, notShownYet: () -> Unit) {
        // On the first call the flag is false, so it is set before notShownYet runs; a later call
        // takes the shown branch even if notShownYet threw.
        if (isPcxV2BottomSheetShown()) {
            shown()
        } else {
            setPcxV2BottomSheetShown()
            notShownYet()
        }
    }

    // The tooltip counts as shown once it is closed (setPcxV2BottomSheetTooltipShown).
    override fun showPcxV2Tooltip(notShownYet: () -> Unit) {
        // This only reads the flag and never sets it, so notShownYet runs on every call until
        // setPcxV2BottomSheetTooltipShown is called.
        if (!isPcxV2BottomSheetTooltipShown()) notShownYet()
    }

    /**
     * Passes an empty phone number, which gives the same result as calling with no number.
     */
    override fun getAssignedAgent(email: String): Observable<*> = getAssignedAgent(email, "")

    /**
     * Emits the assigned-agent query's response once, on subscription; an empty phone number is
     * left out of the query.
     */
    override fun getAssignedAgent(email: String, phoneNumber: String): Observable<*> = rxObservable {
        // rxObservable runs this block for each subscriber, so every subscription makes its own
        // network call. A thrown failure ends the stream with that error, and otherwise the stream
        // completes after the single item.
        send(networking.getAssignedAgent(email, phoneNumber.ifEmpty { null }))
    }

    override fun getAgentInformationUpdated(): StateFlow<Int> = agentInformationUpdated

    // Each update moves the count on, so collectors see every one.
    override fun onAssignedAgentUpdated() {
        agentInformationUpdated.value += 1
    }
}
