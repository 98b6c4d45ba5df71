/*
 * Contract for assigned-agent state: ids, name, bio, contact details, photo, brokerage and areas
 * served, plus flags for assignment, chat readiness and whether the PcxV2 bottom sheet and its
 * tooltip were shown. Many setters come in pairs, one taking a Context and one without. Readers
 * observe read-only LiveData properties, while the underscore-prefixed MutableLiveData properties
 * expose the same kinds of state in writable form. Agent lookups return RxJava Observables, and
 * updates are also signalled through a coroutine StateFlow.
 */
package com.belvelix.androidlib.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.StateFlow

interface IPostConnectionRepository {
    fun setAgentAssignmentId(assignmentId: String)
    fun setAgentAssignmentId(context: Context, assignmentId: String)
    fun setAgentAssignmentFulFillmentId(fulfillmentId: String)
    fun setAgentAssignmentFulFillmentId(context: Context, fulfillmentId: String)
    fun setAgentAssignedPreviously(assigned: Boolean)
    fun setIsAgentAssigned(assigned: Boolean)
    fun setIsAgentAssigned(context: Context, assigned: Boolean)
    fun setAgentBio(agentBio: String)
    fun setAgentBio(context: Context, agentBio: String)
    /**
     * Nullability differs between pairs: the plain full-name setter accepts null and its Context
     * overload does not; both email setters accept null; phone number accepts null only with a
     * Context.
     */
    fun setAssignedAgentFullName(fullName: String?)
    fun setAssignedAgentFullName(context: Context, fullName: String)
    fun setPcxV2BottomSheetShown()
    fun setPcxV2BottomSheetTooltipShown()
    fun setAssignedAgentEmail(context: Context?, email: String?)
    fun setAssignedAgentEmail(email: String?)
    fun setAssignedAgentPhoneNumber(assignedAgentPhoneNumber: String)


    fun setAssignedAgentPhoneNumber(
        context: Context,
        assignedAgentPhoneNumber: String?,
    )

    val email: LiveData<String?>
    val phoneNumber: LiveData<String?>
    val bio: LiveData<String?>
    val photoUrl: LiveData<String?>
    val fulfillmentId: LiveData<String?>
    val brokerageName: LiveData<String?>
    val areasServed: LiveData<String?>
    val assignmentId: LiveData<String?>
    val assignedAgentFullName: LiveData<String?>
    /**
     * Star-projected LiveData, so callers cannot write through these and must cast any value they
     * read.
     */
    fun isAgentAssigned(): LiveData<*>
    fun getAgentAssignedPreviously(): LiveData<*>
    fun chatReady(): LiveData<*>
    fun clearAssignedAgentInformation(context: Context)
    fun setAssignedAgentBroker(broker: String)
    fun setAssignedAgentBroker(context: Context, broker: String)
    fun setAreasServed(areasServed: String)
    fun setAreasServed(context: Context, areasServed: String)
    fun setAssignedAgentPhotoUrl(photoUrl: String)
    fun setAssignedAgentPhotoUrl(context: Context, photoUrl: String)
    var chatReady: MutableLiveData<*>
    fun setChatReady(chatReady: Boolean)
    /**
     * Writable counterparts of the read-only properties above; they are star-projected, so this
     * interface does not fix their element type.
     */
    val _agentAssignedPreviously: MutableLiveData<*>
    val _areasServed: MutableLiveData<*>
    val _assignedAgentFullName: MutableLiveData<*>
    val _assignmentId: MutableLiveData<*>
    val _bio: MutableLiveData<*>
    val _brokerageName: MutableLiveData<*>
    val _email: MutableLiveData<*>
    val _fulfillmentId: MutableLiveData<*>
    val _isAgentAssigned: MutableLiveData<*>
    val _phoneNumber: MutableLiveData<*>
    val _photoUrl: MutableLiveData<*>
    fun isPostConnectedExperience(): Boolean
    fun shouldShowShareTarget(): Boolean
    fun isPcxV2BottomSheetShown(): Boolean
    fun isPcxV2BottomSheetTooltipShown(): Boolean
    /**
     * The result is nullable, so callers must handle getting no stream at all; the second overload
     * also passes a phone number.
     */
    fun getAssignedAgent(email: String): Observable<*>?
    fun getAssignedAgent(
        email: String,
        phoneNumber: String,
    ): Observable<*>?
    val connectionStatus: String?
    fun onPcxBottomSheetV2Shown(shown: () -> Unit, notShownYet: () -> Unit)
    /**
     * Callback style: onPcxBottomSheetV2Shown takes one lambda for each outcome, while this takes
     * only the not-shown-yet one.
     */
    fun showPcxV2Tooltip(notShownYet: () -> Unit)
    /**
     * A StateFlow always holds a current value, so a new collector gets it at once; its element
     * type is left open.
     */
    fun getAgentInformationUpdated(): StateFlow<*>
    fun onAssignedAgentUpdated()
}
