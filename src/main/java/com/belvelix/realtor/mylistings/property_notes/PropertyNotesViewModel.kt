/*
 * Holds the state of a property's notes screen. A launcher payload set through setPropertyNoteData
 * is exposed as LiveData, and each create, update, delete or refresh replaces it with a copy whose
 * note list has changed. Delete and update wrap suspend repository calls in RxJava Maybes whose
 * disposables are collected and disposed in onCleared, while create and refresh run in
 * viewModelScope coroutines. Failures post a string resource id to errorMessage, which the screen
 * clears with consumeError. createComment and refreshComments do nothing until a payload has been
 * set.
 */
package com.belvelix.realtor.mylistings.property_notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.R
import com.belvelix.realtor.rdc_feature_flags.domain.models.RmnFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.PropertyNoteListingType
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.domain.property.NoteCreator
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.usecase.RefreshPropertyNotesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxMaybe

@HiltViewModel
class PropertyNotesViewModel @Inject constructor(
    private val propertyNotesRepository: IPropertyNotesRepository,
    private val userStore: IUserStore,
    private val rdcTrackerManager: RDCTrackerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val refreshPropertyNotesUseCase: RefreshPropertyNotesUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) : ViewModel() {

    /**
     * Gathers the delete and update subscriptions so onCleared can dispose of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * With the fixed pageName the link name becomes "my_acct:saved_listings:notes:edit"; the other
     * track methods follow the same pattern with their own suffix.
     */
    fun trackEditClick() {
        AnalyticEventBuilder()
            .setAction(Action.BX_MY_LISTINGS_NOTE_EDIT_CLICKED)
            .setLinkName("$pageName:notes:edit")
            .send()
    }

    fun trackDeleteClick() {
        AnalyticEventBuilder()
            .setAction(Action.BX_MY_LISTINGS_NOTE_DELETE_CLICKED)
            .setLinkName("$pageName:notes:delete")
            .send()
    }

    fun trackDiscardClick() {
        AnalyticEventBuilder()
            .setAction(Action.BX_MY_LISTINGS_NOTE_DISCARD_CLICKED)
            .setLinkName("$pageName:notes:discard_unsaved")
            .send()
    }

    fun trackSaveClick() {
        AnalyticEventBuilder()
            .setAction(Action.BX_MY_LISTINGS_NOTE_SAVED_CLICKED)
            .setLinkName("$pageName:notes:save")
            .send()
    }

    fun deleteComment(id: String) {
        // materialize turns the outcome into a Notification passed to the success callback, so a
        // repository exception arrives as result.isOnError rather than in the second lambda.
        val deletePropertyNote = rxMaybe(ioDispatcher) {
            propertyNotesRepository.deletePropertyNote(id)
        }.materialize()
        compositeDisposable.add(
            deletePropertyNote
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.isOnError) {
                        showError(R.string.could_not_delete_comment)
                    } else {
                        // Removes the deleted note locally, e.g. deleting id "b" from [a, b, c]
                        // leaves [a, c]; with no payload set both the value and the filtered list
                        // are null.
                        val filteredList = propertyNoteData.value?.list?.filter {
                            it.id != id
                        }
                        // setValue is allowed here because observeOn delivers the result on the
                        // main thread.
                        _propertyNoteData.setValue(propertyNoteData.value?.copy(list = filteredList))
                    }
                }, {
                    showError(R.string.could_not_delete_comment)
                })
        )
    }

    fun updateComment(id: String, note: String) {
        val updatePropertyNote = rxMaybe(ioDispatcher) {
            propertyNotesRepository.updatePropertyNote(id, note)
        }.materialize()
        compositeDisposable.add(
            updatePropertyNote
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.isOnError) {
                        showError(R.string.could_not_save_comment)
                    } else {
                        // Only the note with the matching id gets the new text, through copy, so
                        // its other fields are kept; an id not in the list leaves the list
                        // unchanged.
                        val updatedList = propertyNoteData.value?.list?.map {
                            if (it.id == id) {
                                it.copy(text = note)
                            } else {
                                it
                            }
                        }
                        _propertyNoteData.setValue(propertyNoteData.value?.copy(list = updatedList))
                    }
                }, {
                    showError(R.string.could_not_save_comment)
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops any pending delete or update result from reaching the LiveData;
        // coroutines in viewModelScope are cancelled by the ViewModel itself.
        compositeDisposable.dispose()
    }

    private val pageName = "my_acct:saved_listings"

    /**
     * Serializable so the payload can be carried in an Intent or Bundle extra; list is the set of
     * notes shown and is replaced on every change.
     */
    data class PropertyNotesLauncher(
        val propertyId: String,
        val listingId: String?,
        val propertyStatus: String,
        val address: String,
        val price: String,
        val imageUrl: String,
        val list: List<PropertyNote>?,
        val pageId: String,
    ) : Serializable

    private val _propertyNoteData = MutableLiveData<PropertyNotesLauncher>()
    val propertyNoteData: LiveData<PropertyNotesLauncher> = _propertyNoteData

    /**
     * Holds a string resource id, or null when no error is waiting to be shown.
     */
    private val _errorMessage = MutableLiveData<Int?>()
    val errorMessage: LiveData<Int?> = _errorMessage

    private fun showError(message: Int) {
        // postValue works from any thread, which the failure branch of createComment needs because
        // it runs on the IO dispatcher; posts made in quick succession may collapse into the last
        // one.
        _errorMessage.postValue(message)
    }

    private fun trackNonFatalError(action: Action, throwable: Throwable? = null) {
        // When no throwable is given, an Exception named after the action is created so the event
        // still carries one.
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = action,
                throwable = throwable ?: Exception(action.name),
                group = DevAnalyticGroup.MYLISTING,
                severity = SeverityLevel.MAJOR,
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    fun consumeError() {
        _errorMessage.value = null
    }

    fun createComment(comment: String) {
        propertyNoteData.value?.let { payload ->
            val propertyStatusType = PropertyNoteListingType.values().find {
                it.rawValue == payload.propertyStatus
            } ?: PropertyNoteListingType.for_sale
            viewModelScope.launch(ioDispatcher) {
                propertyNotesRepository.createPropertyNote(
                    propertyId = payload.propertyId,
                    listingId = payload.listingId,
                    text = comment,
                    listingType = propertyStatusType
                )
                    .onSuccess { createPropertyNoteMutation ->
                        val comments = payload.list?.toMutableList() ?: mutableListOf()
                        // The note returned by the repository is placed first, with its creator
                        // filled from the stored first and last name and the self role.
                        comments.add(
                            0,
                            createPropertyNoteMutation.copy(
                                creator = NoteCreator(
                                    firstName = userStore.firstName,
                                    lastName = userStore.lastName,
                                    role = CollaboratorRoleType.self.rawValue
                                )
                            )
                        )
                        // postValue because this runs on the IO dispatcher; the new list is built
                        // from the payload read when the call started.
                        _propertyNoteData.postValue(propertyNoteData.value?.copy(list = comments))
                    }.onFailure { throwable ->
                        showError(R.string.could_not_create_comment)
                        trackNonFatalError(
                            action = Action.BX_MY_LISTINGS_CREATE_PROPERTY_NOTE_FAILURE,
                            throwable = throwable
                        )
                    }
            }
        }
    }

    fun refreshComments() {
        // Refreshing happens only when the AND_RMN feature flag is enabled; otherwise the current
        // list stays as it is.
        if (getFeatureFlagEnabledUseCase(featureKey = RmnFeatureKeys.AND_RMN)) {
            // Each emission of the use case's flow replaces the list in the current payload, and
            // every call starts a new collection in viewModelScope.
            propertyNoteData.value?.let { launcher ->
                refreshPropertyNotesUseCase(launcher.propertyId).onEach { list ->
                    _propertyNoteData.postValue(propertyNoteData.value?.copy(list = list))
                }.launchIn(viewModelScope)
            }
        }
    }

    fun setPropertyNoteData(propertyNoteData: PropertyNotesLauncher) {
        // setValue must be called on the main thread, and this payload is what every later create,
        // update, delete and refresh copies.
        _propertyNoteData.value = propertyNoteData
    }
}
