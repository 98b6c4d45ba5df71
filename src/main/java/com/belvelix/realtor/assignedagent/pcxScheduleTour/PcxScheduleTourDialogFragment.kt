/*
 * Shows a full-screen dialog with one row of date boxes and one row of time boxes, built from data
 * the view model supplies. The view model keeps the picked indexes and posts new times when a date
 * is picked, and the time row is rebuilt each time. Tapping a box unmarks the previous one and
 * reports the new index. The request button needs the agent's number and a message for the current
 * picks, then tracks, sends and closes.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.assignedagent.R
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.Strings
import com.obdato.designsystems.ui.DateSelectionItemModel
import com.obdato.designsystems.ui.ScheduleTourDateSelectionItem
import com.obdato.designsystems.ui.ScheduleTourTimeSelectionItem
import com.obdato.designsystems.ui.SelectionBox.SelectionBoxListener
import com.obdato.designsystems.ui.SelectionBox.ViewState
import com.obdato.designsystems.ui.TimeSelectionItemModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lets a connected user pick a day and a time for a tour of the listing and sends the request to
 * the assigned agent as a text message.
 */
@AndroidEntryPoint
class PcxScheduleTourDialogFragment : Hilt_PcxScheduleTourDialogFragment() {

    companion object {
        private const val KEY_FRAGMENT_DATA = "FRAGMENT_DATA"

        @JvmStatic
        fun newInstance(data: PcxScheduleTourDialogFragmentData) = PcxScheduleTourDialogFragment().apply {
            // The data goes into the arguments as a Serializable, so it comes back with the
            // fragment after recreation.
            arguments = Bundle().apply { putSerializable(KEY_FRAGMENT_DATA, data) }
        }
    }

    @Inject
    lateinit var listingDetailRepository: ListingDetailRepository

    @Inject
    lateinit var postConnectionRepository: IPostConnectionRepository

    /**
     * Scoped to the fragment, so picks and loaded data outlast a configuration change;
     * generateData then returns early and keeps them.
     */
    private val viewModel: PcxScheduleTourViewModel by viewModels()

    private lateinit var followUpMessageTextView: TextView
    private lateinit var dateSelectionList: LinearLayout
    private lateinit var timeSelectionList: LinearLayout
    /**
     * Kept in the same order as the boxes on screen, so a picked index finds its box.
     */
    private val dateSelectionViews = mutableListOf<ScheduleTourDateSelectionItem>()
    private val timeSelectionViews = mutableListOf<ScheduleTourTimeSelectionItem>()

    /**
     * Null when the arguments are missing or hold another type; the property index is then null
     * and the view model reports an error.
     */
    private val fragmentData: PcxScheduleTourDialogFragmentData?
        get() = arguments?.getSerializable(KEY_FRAGMENT_DATA) as? PcxScheduleTourDialogFragmentData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RealtorCustomThemeLight)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pcx_schedule_tour_screen, container, false)
        followUpMessageTextView = view.findViewById(R.id.agent_follow_up_message)
        dateSelectionList = view.findViewById(R.id.date_selection_list)
        timeSelectionList = view.findViewById(R.id.time_selection_list)
        view.findViewById<Toolbar>(R.id.pcx_schedule_tour_toolbar).setNavigationOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.request_tour_button).setOnClickListener { onRequestTourClicked() }

        // Only DataReady draws anything; Loading and OnError leave both rows empty.
        viewModel.screenLoadingState.observe(viewLifecycleOwner) { state ->
            if (state is ScreenLoadingState.DataReady) showData(state.screenData)
        }
        // Each time block becomes its slot name and description, with an absent description
        // becoming an empty string.
        viewModel.tourTimes.observe(viewLifecycleOwner) { times -> showTimes(times.map { it.timeSlotType.value to it.timeDesc?.value.orEmpty() }) }
        // Called after both observers are set, and LiveData hands its current value to a new
        // observer, so data that is already loaded is drawn at once.
        viewModel.generateData(requireContext(), fragmentData?.propertyIndex)
        return view
    }

    private fun showData(displayData: DisplayData) {
        followUpMessageTextView.text = displayData.followUpMessage
        // Clearing both the layout and the list before refilling keeps each list position equal to
        // its index.
        dateSelectionList.removeAllViews()
        dateSelectionViews.clear()
        displayData.tourDatesDisplay.forEachIndexed { index, date ->
            val dateView = ScheduleTourDateSelectionItem(requireContext())
            dateView.bindDate(
                DateSelectionItemModel(date.weekDay, date.day, date.month),
                index == viewModel.selectedDateIdx,
                object : SelectionBoxListener {
                    // E.g. with date 0 picked, tapping date 2 unmarks box 0, then
                    // onDateSelected(2) resets the time to 0 and posts date 2's times, which
                    // rebuilds the time row; tapping the picked date again unmarks nothing.
                    override fun onSelected() {
                        // Only one date stays marked: the one picked before is cleared.
                        dateSelectionViews.getOrNull(viewModel.selectedDateIdx)
                            ?.takeIf { viewModel.selectedDateIdx != index }
                            ?.setSelectionState(ViewState.UnSelected)
                        viewModel.onDateSelected(index)
                    }
                }
            )
            dateSelectionViews += dateView
            dateSelectionList.addView(dateView)
        }
    }

    /** The time row is rebuilt for every date, as each date offers its own times. */
    private fun showTimes(times: List<Pair<String, String>>) {
        timeSelectionList.removeAllViews()
        timeSelectionViews.clear()
        times.forEachIndexed { index, (time, timeDesc) ->
            val timeView = ScheduleTourTimeSelectionItem(requireContext())
            timeView.bindTime(
                TimeSelectionItemModel(time, timeDesc),
                index == viewModel.selectedTimeIdx,
                object : SelectionBoxListener {
                    override fun onSelected() {
                        // Works as for dates, but a time pick posts nothing, so the time row is
                        // not rebuilt.
                        timeSelectionViews.getOrNull(viewModel.selectedTimeIdx)
                            ?.takeIf { viewModel.selectedTimeIdx != index }
                            ?.setSelectionState(ViewState.UnSelected)
                        viewModel.onTimeSelected(index)
                    }
                }
            )
            timeSelectionViews += timeView
            timeSelectionList.addView(timeView)
        }
    }

    /**
     * Without the agent's number or a picked time nothing is sent and the screen stays open.
     */
    private fun onRequestTourClicked() {
        val phoneNumber = postConnectionRepository.phoneNumber.value
        val message = viewModel.getTourRequestMessage(requireContext())
        // The check comes before tracking, so no request event is sent for an attempt that goes
        // nowhere.
        if (!Strings.isNonEmpty(phoneNumber) || message == null) return

        AnalyticEventBuilder()
            .setAction(Action.PCX_FOR_SALE_REQUEST_TOUR)
            .send()
        // The listing is looked up again by the same property index for the send call.
        val listingDetailModel = listingDetailRepository.getListingDetailModel(fragmentData?.propertyIndex)
        sendMessage(requireContext(), listingDetailModel, null, null, phoneNumber, message)
        dismiss()
    }
}
