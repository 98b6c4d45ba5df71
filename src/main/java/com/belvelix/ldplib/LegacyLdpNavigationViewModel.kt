/*
 * Relays the router's pending navigation targets into LiveData that the listing screen watches.
 * onStart launches a collector that maps each target to a state and sets it on the matching
 * LiveData, and onStop cancels it, so targets become states only between start and stop.
 */
package com.belvelix.ldplib

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvelix.feedback.FeedbackNavigationTarget
import com.belvelix.ldplib.navigation.ScheduleTourNavigationTarget
import com.belvelix.leadform.navigation.ShowLeadFormNavigationTarget
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.state.FeedbackState
import com.belvelix.realtor.functional.navigation.state.SaveListingState
import com.belvelix.realtor.functional.navigation.state.ScheduleTourState
import com.belvelix.realtor.functional.navigation.state.ShowLeadFormState
import com.belvelix.realtor_core.di.MainDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The native listing detail screen's side of the app router: while the screen is started, the
 * navigation targets the router could not reach yet (feedback, schedule a tour, show the lead
 * form) become states the screen observes.
 */
class LegacyLdpNavigationViewModel @Inject constructor(
    private val appRouter: Router,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : DefaultLifecycleObserver {

    private val _feedbackState = MutableLiveData<FeedbackState>()
    val feedbackState: LiveData<FeedbackState>
        get() = _feedbackState

    private val _scheduleTourState = MutableLiveData<ScheduleTourState>()
    val scheduleTourState: LiveData<ScheduleTourState>
        get() = _scheduleTourState

    private val _saveListingState = MutableLiveData<SaveListingState>()
    val saveListingState: LiveData<SaveListingState>
        get() = _saveListingState

    /**
     * LiveData keeps its last value, so an observer that attaches again receives the latest state
     * once more.
     */
    private val _leadFormState = MutableLiveData<ShowLeadFormState>()
    val leadFormState: LiveData<ShowLeadFormState>
        get() = _leadFormState

    /**
     * Kept so that onStop can cancel the collector; each onStart replaces it with a new job.
     */
    private var navigationJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        // The main dispatcher is needed because LiveData.value may only be set on the main thread.
        // The scope is not kept; only the job ties the collector to the lifecycle.
        navigationJob = CoroutineScope(mainDispatcher).launch {
            // A target of any other type matches no branch and leaves every state unchanged.
            appRouter.pendingNavigationTarget.collect { target ->
                when (target) {
                    is FeedbackNavigationTarget -> _feedbackState.value = FeedbackState.OpenFeedback(target.intent)
                    is ScheduleTourNavigationTarget -> _scheduleTourState.value = ScheduleTourState.OpenScheduleTour
                    is ShowLeadFormNavigationTarget -> _leadFormState.value = ShowLeadFormState.ShowLeadForm
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // After cancelling, no state changes until the next onStart launches a new collector.
        navigationJob?.cancel()
    }
}
