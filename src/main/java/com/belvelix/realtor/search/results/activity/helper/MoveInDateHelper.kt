/*
 * Shows a popup about an expired move-in date filter when the view model emits a matching toast
 * event. Call setupToastViewStateObservable once with the view model's LiveData. Its observer is
 * tied to the activity's lifecycle, and each unhandled MoveInDateFilterExpired event schedules
 * showMessage to run after the activity is resumed.
 */
package com.belvelix.realtor.search.results.activity.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.belvelix.realtor.R
import com.belvelix.realtor.search.results.viewmodel.SearchResultsViewModel
import com.belvelix.realtor.util.livedata.Event
import com.belvelix.realtor_core.extensions.e
import com.obdato.designsystems.ui.toasts.PopupMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoveInDateHelper(private val activity: AppCompatActivity) {

    private fun showMessage() {
        val popupMessage = PopupMessage(activity)
        val popup = popupMessage.m(R.string.your_move_in_date_filter_has_expired)
            .i(R.string.a_default_one_month_move_in_date_filter_has_been_applied)
            .l(R.string.got_it)
            .o(activity.e())
            .h { popupMessage.f() }
        popup.r()
    }

    fun setupToastViewStateObservable(toastViewState: LiveData<Event<SearchResultsViewModel.ToastViewState>>) {
        toastViewState.observe(activity) {
            // Each event is shown only once; already handled events yield null
            when (it.contentIfNotHandled ?: return@observe) {
                is SearchResultsViewModel.ToastViewState.MoveInDateFilterExpired -> {
                    // launchWhenResumed holds the block until the lifecycle reaches RESUMED and
                    // cancels it when the activity is destroyed, so the popup never appears over a
                    // paused screen.
                    activity.lifecycleScope.launchWhenResumed {
                        withContext(Dispatchers.Main) {
                            showMessage()
                        }
                    }
                }
            }
        }
    }
}
