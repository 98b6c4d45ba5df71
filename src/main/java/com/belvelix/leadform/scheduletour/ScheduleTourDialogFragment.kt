/*
 * Hosts the schedule-tour flow as a full-screen dialog whose content comes from
 * ScheduleTourViewModel. A caller builds it with newInstance, which stores the property, launch
 * source and tracking fields in the arguments. onCreate reads those arguments back once and asks
 * the view model to generate the tour data. onCreateView inflates the layout and registers three
 * observers on the shared view model. Loading state fills the header, screen state adds the child
 * fragment for selection, form input or confirmation, and submission state shows an error alert.
 */
package com.belvelix.leadform.scheduletour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.belvelix.androidlib.presentation.ui.util.Dialogs
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.obdato.designsystems.ui.LeadFormTopSection
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ScheduleTourDialogFragment : Hilt_ScheduleTourDialogFragment() {

    companion object {

        /**
         * newInstance stores the serialized ScheduleTourDialogFragmentData under this key, and
         * getFragmentData reads it back.
         */
        const val KEY_FRAGMENT_DATA = "FRAGMENT_DATA"
        private const val STATE_RESET_DELAY_MS = 100L

        @JvmStatic
        fun newInstance(
            propertyIndex: PropertyIndex,
            launchSource: String,
            lexParams: LexParams?,
            pageName: PageName?,
            formName: String?
        ): ScheduleTourDialogFragment {
            val fragment = ScheduleTourDialogFragment()
            val args = Bundle()
            // All arguments travel as one Serializable object, so they come back with the
            // arguments bundle when the fragment is recreated.
            args.putSerializable(
                KEY_FRAGMENT_DATA,
                ScheduleTourDialogFragmentData(propertyIndex, launchSource, lexParams, pageName, formName)
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes;
     * onCreate relies on its isInitialized flag for that reason.
     */
    internal val scheduleTourViewModel: ScheduleTourViewModel by viewModels()

    /**
     * onStart runs again each time the dialog returns to the foreground, so this flag limits the
     * edge-to-edge setup on rootView to once per fragment instance.
     */
    private var hasAppliedEdgeToEdge = false
    private lateinit var scrollView: ScrollView
    private lateinit var topSection: LeadFormTopSection
    private lateinit var rootView: View

    private fun setUpScreenStateObservable() {
        scheduleTourViewModel.screenState.observe(this) { state ->
            when (state) {
                // Each listed screen state adds its matching child fragment; any other state falls
                // to the empty else branch and is ignored here.
                ScreenState.SelectionScreen -> addChildFragment(
                    this,
                    ScheduleTourDateSelectionFragment()
                )

                ScreenState.SubmissionScreen -> addChildFragment(
                    this,
                    ScheduleTourFormInputFragment()
                )

                ScreenState.PostSubmissionScreen -> addChildFragment(
                    this,
                    ScheduleTourLeadConfirmationFragment()
                )

                else -> {}
            }
        }
    }

    private fun setUpLeadSubmissionStateObserver() {
        scheduleTourViewModel.leadSubmissionState.observe(this) { state ->
            when (state) {
                is LeadSubmissionState.LeadSubmissionSuccess -> {
                    // do nothing
                }

                is LeadSubmissionState.LeadSubmissionError -> {
                    onLeadSubmitFailure(state.title, state.message)
                }

                is LeadSubmissionState.LeadSubmissionCleared -> {
                    // do nothing
                }

                null -> {}
            }
        }
    }

    /**
     * The state is reset to cleared 100 ms after the alert is posted through rootView's queue.
     * LiveData hands its latest value to observers when they become active again, so an error left
     * in place would show the alert again.
     */
    private fun onLeadSubmitFailure(title: String, message: String) {
        Dialogs.showAlertDialogText(
            context,
            title,
            message,
            null
        )

        // set the state subscribable back to cleared
        rootView.postDelayed({
            scheduleTourViewModel.updateLeadSubmissionState(
                LeadSubmissionState.LeadSubmissionCleared
            )
        }, STATE_RESET_DELAY_MS)
    }

    private fun setUpViewStateObservable() {
        scheduleTourViewModel.screenLoadingState.observe(this) { state ->
            when (state) {
                is ScreenLoadingState.ScheduleTourDataReady -> {
                    setUpTopSection(state.scheduleTourData)
                }

                else -> {}
            }
        }
    }

    private fun setUpNavigationBack() {
        // Toolbar navigation dismisses the whole dialog rather than stepping back through the
        // child screens.
        rootView.findViewById<Toolbar>(R.id.schedule_tour_toolbar)
            .setNavigationOnClickListener {
                dismiss()
            }
    }

    private fun setUpTopSection(displayData: ScheduleTourDisplayData): LeadFormTopSection {
        topSection.setAddressText(displayData.address)
        topSection.setPriceText(displayData.priceDisplay)
        topSection.loadImage(displayData.imageUrl)
        return topSection
    }

    private fun setupObservables() {
        setUpViewStateObservable()
        setUpScreenStateObservable()
        setUpLeadSubmissionStateObserver()
    }

    private fun trackScheduleTourScreenShowing() {
        scheduleTourViewModel.trackingScheduleTourDisplay()
    }

    /**
     * Returns null when the key is absent; a value of another type under the key makes the cast
     * throw ClassCastException.
     */
    fun getFragmentData(args: Bundle) =
        args.getSerializable(KEY_FRAGMENT_DATA) as ScheduleTourDialogFragmentData?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment builds its dialog after onCreate, so setting the style here lets the
        // custom theme take effect.
        setStyle(STYLE_NORMAL, R.style.RealtorCustomThemeLight)

        arguments?.let { args ->
            if (args.containsKey(KEY_FRAGMENT_DATA) && !scheduleTourViewModel.isInitialized) {
                val fragmentData = getFragmentData(args)
                scheduleTourViewModel.generateScheduleTourData(
                    propertyIndex = fragmentData?.propertyIndex,
                    launchSource = fragmentData?.launchSource,
                    pageName = fragmentData?.pageName,
                    formName = fragmentData?.formName
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The views are looked up first because the back handler and the observer callbacks use
        // the lateinit fields rootView and topSection.
        rootView = getLayoutInflater().inflate(R.layout.schedule_tour_screen, container, true)
        scrollView = rootView.findViewById(R.id.schedule_tour_scroll_view)
        topSection = rootView.findViewById(R.id.schedule_tour_top_section)

        setUpNavigationBack()
        setupObservables()
        trackScheduleTourScreenShowing()

        return rootView
    }

    override fun onStart() {
        super.onStart()
        if (!hasAppliedEdgeToEdge) {
            EdgeToEdgeHelper.applyWithImeHandlingToDialogFragment(
                this,
                rootView,
                R.color.white
            )
            hasAppliedEdgeToEdge = true
        }
    }
}
